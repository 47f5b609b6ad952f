// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	private final CompoundTag persistentData = new CompoundTag();

	/**
	 * Ignores all three arguments, unlike Minecraft, which stores them.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}
}
