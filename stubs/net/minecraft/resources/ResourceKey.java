// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
}
