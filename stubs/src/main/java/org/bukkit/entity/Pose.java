// Stand-in for the Paper API: entity poses.
package org.bukkit.entity;

public enum Pose {
    STANDING,
    SNEAKING
}
