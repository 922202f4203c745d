/*
 * Wraps the Vault economy provider, resolved once at construction. Each method checks isEnabled
 * first and falls back to 0, false, an empty list or fixed text when there is none. Compound
 * operations (set balance, transfer, set offline balance) are built from separate withdraw and
 * deposit calls, not one transaction. Rankings and totals cover only currently online players.
 */
package de.melvirex.utilsAPI.bridges.vault;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Economy {

    private net.milkbowl.vault.economy.Economy economy;

    /**
     * The provider is captured once, so an economy service registered after this point is not
     * seen.
     */
    public Economy() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) return;
        RegisteredServiceProvider<net.milkbowl.vault.economy.Economy> rspEconomy =
                Bukkit.getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (rspEconomy == null) return;
        this.economy = rspEconomy.getProvider();
    }

    public net.milkbowl.vault.economy.Economy getVaultEconomy() {
        return economy;
    }

    public boolean isEnabled() {
        return economy != null;
    }

    public void resetBalance(Player player) {
        if (!isEnabled()) return;
        // Withdraws exactly the current balance; the transaction result is not checked.
        double balance = economy.getBalance(player);
        economy.withdrawPlayer(player, balance);
    }

    public void addBalance(Player player, double amount) {
        if (!isEnabled()) return;
        economy.depositPlayer(player, amount);
    }

    public void removeBalance(Player player, double amount) {
        if (!isEnabled()) return;
        economy.withdrawPlayer(player, amount);
    }

    /**
     * Reset then deposit as two calls. Example: balance 50, set 20: withdraw 50, then deposit 20.
     */
    public void setBalance(Player player, double amount) {
        if (!isEnabled()) return;
        resetBalance(player);
        economy.depositPlayer(player, amount);
    }

    public double currentBalance(Player player) {
        if (!isEnabled()) return 0;
        return economy.getBalance(player);
    }

    public String format(double amount) {
        // Without Vault the number is printed plainly, for example 12.5 becomes "12.5".
        if (!isEnabled()) return String.valueOf(amount);
        return economy.format(amount);
    }

    public boolean hasAtLeast(Player player, double amount) {
        if (!isEnabled()) return false;
        return economy.has(player, amount);
    }

    public String currencyNameSingular() {
        // These fixed names are only fallbacks; with a provider its own currency names are used.
        if (!isEnabled()) return "dollar";
        return economy.currencyNameSingular();
    }

    public String currencyNamePlural() {
        if (!isEnabled()) return "dollars";
        return economy.currencyNamePlural();
    }

    public boolean createBank(String name, Player owner) {
        if (!isEnabled()) return false;
        return economy.createBank(name, owner).transactionSuccess();
    }

    public double getBankBalance(String bankName) {
        if (!isEnabled()) return 0;
        // Reads the amount field of the response without checking whether the bank lookup
        // succeeded.
        return economy.bankBalance(bankName).amount;
    }

    public boolean bankDeposit(String bankName, double amount) {
        if (!isEnabled()) return false;
        return economy.bankDeposit(bankName, amount).transactionSuccess();
    }

    public boolean bankWithdraw(String bankName, double amount) {
        if (!isEnabled()) return false;
        return economy.bankWithdraw(bankName, amount).transactionSuccess();
    }

    /**
     * Checks funds, withdraws from the sender, then deposits to the receiver. If that deposit
     * fails, the amount is paid back to the sender and false is returned. Example: from has 30,
     * amount 50, so the has check fails and nothing moves.
     */
    public boolean transferMoney(Player from, Player to, double amount) {
        if (!isEnabled()) return false;
        if (!hasAtLeast(from, amount)) return false;

        boolean success = economy.withdrawPlayer(from, amount).transactionSuccess();
        if (success) {
            if (economy.depositPlayer(to, amount).transactionSuccess()) return true;
            economy.depositPlayer(from, amount);
        }
        return false;
    }

    public double getOfflinePlayerBalance(String playerName) {
        if (!isEnabled()) return 0;
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerName);
        return economy.getBalance(offlinePlayer);
    }

    public boolean setOfflinePlayerBalance(String playerName, double amount) {
        if (!isEnabled()) return false;
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerName);
        double currentBalance = economy.getBalance(offlinePlayer);
        economy.withdrawPlayer(offlinePlayer, currentBalance);
        // Only the deposit result is returned; the earlier withdrawal's result is ignored.
        return economy.depositPlayer(offlinePlayer, amount).transactionSuccess();
    }

    /**
     * Sorts online players by balance, highest first, and formats the first limit entries as
     * "name: amount". A limit above the player count is capped, and zero or negative gives an
     * empty list. Example: limit 3 with two players online gives two lines.
     */
    public List<String> getTopBalances(int limit) {
        if (!isEnabled()) return new ArrayList<>();

        List<String> result = new ArrayList<>();
        Player[] players = Bukkit.getOnlinePlayers().toArray(new Player[0]);

        // Bubble sort of online players by balance, highest first
        for (int i = 0; i < players.length - 1; i++) {
            for (int j = 0; j < players.length - i - 1; j++) {
                // Each comparison queries the provider twice, so the sort makes about n² balance
                // lookups.
                if (economy.getBalance(players[j]) < economy.getBalance(players[j + 1])) {
                    Player temp = players[j];
                    players[j] = players[j + 1];
                    players[j + 1] = temp;
                }
            }
        }

        int count = Math.min(limit, players.length);
        for (int i = 0; i < count; i++) {
            double balance = economy.getBalance(players[i]);
            result.add(players[i].getName() + ": " + format(balance));
        }

        return result;
    }

    public double getTotalMoney() {
        if (!isEnabled()) return 0;
        double total = 0;
        // Sums online players only; offline accounts are not counted.
        for (Player player : Bukkit.getOnlinePlayers()) {
            total += economy.getBalance(player);
        }
        return total;
    }

    public String getFormattedBalance(Player player) {
        // The fallback shows a literal 0 rather than a formatted currency amount.
        if (!isEnabled()) return player.getName() + ": 0";
        double balance = economy.getBalance(player);
        return player.getName() + ": " + format(balance);
    }
}
