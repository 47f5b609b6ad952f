// Stand-in for Forge 1.19.2, not the real Forge.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	/**
	 * Empty markers holding no entries, unlike Forge's registries.
	 */
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>() {
	};
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>() {
	};
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>() {
	};
}
