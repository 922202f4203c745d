// Stand-in host: the plug-ins Vault, PlaceholderAPI, WorldEdit and WorldGuard, installed only when a run asks for them.
package standin;

import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInPlugin extends JavaPlugin {
    private final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

    // The expansions registered with the installed PlaceholderAPI (none are kept without it).
    public static Map<String, PlaceholderExpansion> expansions() {
        return Bukkit.getPluginManager().getPlugin("PlaceholderAPI") instanceof StandInPlugin papi
                ? papi.expansions : new HashMap<>();
    }

    @Override
    public void onEnable() {
        // Only Vault does anything on enable, so the other names get no PlaceholderAPI, WorldEdit
        // or WorldGuard behaviour; the real Vault also has no economy of its own and finds one in
        // another plug-in.
        if (!getName().equals("Vault")) return;
        Bukkit.getServicesManager().register(Chat.class, new Chat(), this, ServicePriority.Normal);
        Bukkit.getServicesManager().register(Economy.class, new MemoryEconomy(), this, ServicePriority.Normal);
        Bukkit.getServicesManager().register(Permission.class, new Permission(), this, ServicePriority.Normal);
    }

    // Vault's economy, kept in memory: balances per player, banks with owners.
    static class MemoryEconomy implements Economy {
        /**
         * This ceiling is set by this stub alone; Vault's Economy interface names no limit, and
         * each real provider keeps its own rules.
         */
        private static final double MAX_BALANCE = 1_000_000_000;
        private final Map<String, Double> balances = new HashMap<>();
        private final Map<String, Double> banks = new HashMap<>();
        private final Map<String, String> bankOwners = new HashMap<>();

        @Override
        public String format(double amount) {
            return String.format(java.util.Locale.ROOT, "%.2f %s", amount, amount == 1 ? currencyNameSingular() : currencyNamePlural());
        }

        @Override
        public String currencyNameSingular() {
            return "Dollar";
        }

        @Override
        public String currencyNamePlural() {
            return "Dollars";
        }

        @Override
        public double getBalance(OfflinePlayer player) {
            return balances.getOrDefault(player.getName(), 0.0);
        }

        @Override
        public boolean has(OfflinePlayer player, double amount) {
            return getBalance(player) >= amount;
        }

        @Override
        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            return change(balances, player.getName(), -amount);
        }

        @Override
        public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            return change(balances, player.getName(), amount);
        }

        @Override
        public EconomyResponse createBank(String name, OfflinePlayer player) {
            if (banks.putIfAbsent(name, 0.0) != null) return new EconomyResponse(0, banks.get(name), ResponseType.FAILURE, "Bank exists");
            bankOwners.put(name, player.getName());
            return new EconomyResponse(0, 0, ResponseType.SUCCESS, null);
        }

        @Override
        public EconomyResponse bankBalance(String name) {
            if (!banks.containsKey(name)) return new EconomyResponse(0, 0, ResponseType.FAILURE, "No such bank");
            return new EconomyResponse(banks.get(name), banks.get(name), ResponseType.SUCCESS, null);
        }

        @Override
        public EconomyResponse bankWithdraw(String name, double amount) {
            if (!banks.containsKey(name)) return new EconomyResponse(0, 0, ResponseType.FAILURE, "No such bank");
            return change(banks, name, -amount);
        }

        @Override
        public EconomyResponse bankDeposit(String name, double amount) {
            if (!banks.containsKey(name)) return new EconomyResponse(0, 0, ResponseType.FAILURE, "No such bank");
            return change(banks, name, amount);
        }

        // A withdrawal larger than the balance, or a deposit past the highest balance, fails and leaves it as it is.
        private EconomyResponse change(Map<String, Double> accounts, String name, double amount) {
            double balance = accounts.getOrDefault(name, 0.0);
            if (balance + amount < 0) return new EconomyResponse(Math.abs(amount), balance, ResponseType.FAILURE, "Insufficient funds");
            if (balance + amount > MAX_BALANCE) return new EconomyResponse(amount, balance, ResponseType.FAILURE, "Balance limit reached");
            accounts.put(name, balance + amount);
            return new EconomyResponse(Math.abs(amount), balance + amount, ResponseType.SUCCESS, null);
        }
    }
}
