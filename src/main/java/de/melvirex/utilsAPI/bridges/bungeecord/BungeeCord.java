/*
 * Sends requests to the proxy over the "BungeeCord" plugin-message channel and hands each reply to
 * the callback given with it. send writes the subchannel and server name and queues the callback
 * under a key built from both. onPluginMessageReceived reads those fields back, rebuilds the key
 * and takes the oldest callback waiting on it. The constructor must run before any request,
 * because it registers the channel and this listener.
 */
package de.melvirex.utilsAPI.bridges.bungeecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class BungeeCord implements PluginMessageListener {

    private static final String CHANNEL = "BungeeCord";

    private final JavaPlugin plugin;
    // Wartende Callbacks je Anfrage, z.B. "PlayerCount:lobby" oder "GetServers"
    private final Map<String, Queue<BungeeResponseCallback>> callbacks = new HashMap<>();

    public BungeeCord(JavaPlugin plugin) {
        this.plugin = plugin;
        // Both directions are needed: outgoing so that sendPluginMessage may use the channel, and
        // incoming so that replies reach onPluginMessageReceived.
        plugin.getServer().getMessenger().registerOutgoingPluginChannel(plugin, CHANNEL);
        plugin.getServer().getMessenger().registerIncomingPluginChannel(plugin, CHANNEL, this);
    }

    public boolean getPlayerCount(String server, BungeeResponseCallback callback) {
        return send(callback, "PlayerCount", server);
    }

    public boolean getPlayerList(String server, BungeeResponseCallback callback) {
        return send(callback, "PlayerList", server);
    }

    public boolean getServerIP(String server, BungeeResponseCallback callback) {
        return send(callback, "ServerIP", server);
    }

    public boolean getServers(BungeeResponseCallback callback) {
        return send(callback, "GetServers", null);
    }

    // Sendet die Anfrage über einen beliebigen Online-Spieler, ohne Spieler geht keine Nachricht an den Proxy
    private boolean send(BungeeResponseCallback callback, String subchannel, String server) {
        Player player = Bukkit.getOnlinePlayers().stream().findFirst().orElse(null);
        if (player == null) return false;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeUTF(subchannel);
            if (server != null) out.writeUTF(server);
        } catch (IOException e) {
            // A write failure returns false before the callback is queued, so no reply is awaited
            // for it.
            return false;
        }
        // Requests with the same key share one queue, so for two PlayerCount calls for "hub" the
        // first reply goes to the first callback.
        callbacks.computeIfAbsent(key(subchannel, server), key -> new ArrayDeque<>()).add(callback);
        player.sendPluginMessage(plugin, CHANNEL, bytes.toByteArray());
        return true;
    }

    private String key(String subchannel, String server) {
        // For example, ("ServerIP", "hub") gives "ServerIP:hub". GetServers, which is sent with no
        // server, is keyed on its subchannel alone.
        return server == null ? subchannel : subchannel + ":" + server;
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        if (!channel.equals(CHANNEL)) return;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            String subchannel = in.readUTF();
            // Replies to any other subchannel on this shared channel are left alone, since no
            // callback is ever queued for them here.
            if (!subchannel.equals("PlayerCount") && !subchannel.equals("PlayerList")
                    && !subchannel.equals("ServerIP") && !subchannel.equals("GetServers")) return;
            // A GetServers reply carries no server field, so none is read. This keeps the key
            // equal to the one send built with a null server.
            String server = subchannel.equals("GetServers") ? null : in.readUTF();
            Queue<BungeeResponseCallback> waiting = callbacks.get(key(subchannel, server));
            // A reply with no callback waiting for its key is dropped.
            if (waiting == null || waiting.isEmpty()) return;
            BungeeResponseCallback callback = waiting.poll();

            switch (subchannel) {
                // The remaining fields depend on the subchannel: a count as an int, a list as one
                // comma-separated string, or an address followed by a port read as 0 to 65535.
                case "PlayerCount" -> callback.onPlayerCount(server, in.readInt());
                case "PlayerList" -> callback.onPlayerList(server, split(in.readUTF()));
                case "ServerIP" -> callback.onServerIP(server, in.readUTF(), in.readUnsignedShort());
                default -> callback.onGetServers(split(in.readUTF()));
            }
        } catch (IOException e) {
            // A truncated message ends in an EOFException, which is an IOException, and is only
            // logged. A callback already polled for it is not called.
            plugin.getLogger().log(Level.WARNING, "BungeeCord-Nachricht konnte nicht gelesen werden", e);
        }
    }

    private String[] split(String list) {
        // An empty list gives a zero-length array, where "".split would give one empty name. "a,
        // b" gives ["a", "b"].
        return list.isEmpty() ? new String[0] : list.split(", ");
    }
}
