// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(ResourceKey<Level> dimension, GameRules gameRules) {
		super(dimension, false, gameRules);
	}
}
