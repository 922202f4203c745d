// Stand-in for the Vault API: an economy.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * Declares only part of Vault's Economy, which has many more methods.
 */
public interface Economy {
    String format(double amount);

    String currencyNameSingular();

    String currencyNamePlural();

    double getBalance(OfflinePlayer player);

    boolean has(OfflinePlayer player, double amount);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);

    EconomyResponse createBank(String name, OfflinePlayer player);

    EconomyResponse bankBalance(String name);

    EconomyResponse bankWithdraw(String name, double amount);

    EconomyResponse bankDeposit(String name, double amount);
}
