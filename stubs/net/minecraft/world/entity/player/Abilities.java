// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35936_;
}
