// Stand-in for the Paper API: an event handed to listeners.
package org.bukkit.event;

public abstract class Event {
}
