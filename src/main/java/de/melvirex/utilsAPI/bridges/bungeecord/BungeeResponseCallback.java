/*
 * Receives BungeeCord query replies; every method has an empty default, so implementers override
 * only the answers they need.
 */
package de.melvirex.utilsAPI.bridges.bungeecord;

public interface BungeeResponseCallback {
    default void onPlayerCount(String server, int count) {}
    default void onPlayerList(String server, String[] players) {}
    default void onServerIP(String server, String ip, int port) {}
    default void onGetServers(String[] servers) {}
}
