// Stand-in for Forge 1.19.2, not the real Forge.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
