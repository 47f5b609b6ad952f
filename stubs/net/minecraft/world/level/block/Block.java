// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
	private final StateDefinition stateDefinition = new StateDefinition(Map.of());
	private final BlockState defaultBlockState = new BlockState(this, Map.of());

	/**
	 * Ignores the properties, unlike Minecraft, so every state here has no properties.
	 */
	public Block(BlockBehaviour.Properties properties) {
	}

	public final BlockState m_49966_() {
		return defaultBlockState;
	}

	public StateDefinition m_49965_() {
		return stateDefinition;
	}
}
