// Stand-in for the Paper API: the plug-in message channels.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public interface Messenger {
    void registerOutgoingPluginChannel(Plugin source, String channel);

    PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin source, String channel, PluginMessageListener listener);
}
