// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
