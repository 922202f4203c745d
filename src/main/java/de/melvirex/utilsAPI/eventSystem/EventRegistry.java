/*
 * Declares an empty class in the event system package, with no state or behavior.
 */
package de.melvirex.utilsAPI.eventSystem;

public class EventRegistry {
}
