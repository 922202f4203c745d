// Stand-in for the Paper API: a listener registered on an incoming channel.
package org.bukkit.plugin.messaging;

public final class PluginMessageListenerRegistration {
    private final String channel;
    private final PluginMessageListener listener;

    public PluginMessageListenerRegistration(String channel, PluginMessageListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    public String getChannel() {
        return channel;
    }

    public PluginMessageListener getListener() {
        return listener;
    }
}
