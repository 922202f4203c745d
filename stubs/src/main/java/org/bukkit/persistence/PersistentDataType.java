// Stand-in for the Paper API: the types of persistent data the code names.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    PersistentDataType<Integer, Integer> INTEGER = () -> Integer.class;
    PersistentDataType<Byte, Boolean> BOOLEAN = () -> Boolean.class;
    PersistentDataType<String, String> STRING = () -> String.class;

    Class<C> getComplexType();
}
