package de.melvirex.utilsAPI.bridges.worldguard;

public class WorldGuardManager {
}
