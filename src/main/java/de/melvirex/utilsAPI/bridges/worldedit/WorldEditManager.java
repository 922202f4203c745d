package de.melvirex.utilsAPI.bridges.worldedit;

public class WorldEditManager {
}
