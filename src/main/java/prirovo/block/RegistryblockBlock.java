/*
 * The registry block is a plain block that is also an EntityBlock, so each placed copy gets its
 * own RegistryblockBlockEntity, whose persistent data the spawn procedure fills with spawn_x,
 * spawn_y, spawn_z, spawn_dim and Can__tp_spawn.
 */
package prirovo.block;

import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;

import prirovo.block.entity.RegistryblockBlockEntity;

public class RegistryblockBlock extends Block implements EntityBlock {
	public RegistryblockBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new RegistryblockBlockEntity(pos, state);
	}
}
