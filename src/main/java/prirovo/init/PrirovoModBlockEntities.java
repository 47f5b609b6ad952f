/*
 * Deferred register for the mod's one block entity type, prirovo:registryblock, which is bound to
 * the registry block. The builder runs only when Forge fills the register, so
 * PrirovoModBlocks.REGISTRYBLOCK already has a value by then.
 */
package prirovo.init;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;

import net.minecraft.world.level.block.entity.BlockEntityType;

import prirovo.block.entity.RegistryblockBlockEntity;
import prirovo.PrirovoMod;

public class PrirovoModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, PrirovoMod.MODID);
	public static final RegistryObject<BlockEntityType<RegistryblockBlockEntity>> REGISTRYBLOCK = REGISTRY.register("registryblock",
			() -> BlockEntityType.Builder.m_155273_(RegistryblockBlockEntity::new, PrirovoModBlocks.REGISTRYBLOCK.get()).m_58966_(null));
}
