/*
 * Block entity of the registry block. It adds no fields, and the spawn procedure keeps its values
 * in the persistent data; REGISTRYBLOCK.get() needs registration to be complete.
 */
package prirovo.block.entity;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.core.BlockPos;

import prirovo.init.PrirovoModBlockEntities;

public class RegistryblockBlockEntity extends BlockEntity {
	public RegistryblockBlockEntity(BlockPos position, BlockState state) {
		super(PrirovoModBlockEntities.REGISTRYBLOCK.get(), position, state);
	}
}
