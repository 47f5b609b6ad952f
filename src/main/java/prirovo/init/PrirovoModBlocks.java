/*
 * Deferred register that holds the mod's only block, prirovo:registryblock. The PrirovoMod
 * constructor attaches it to the mod bus, and other code reaches the block through
 * REGISTRYBLOCK.get().
 */
package prirovo.init;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;

import net.minecraft.world.level.block.Block;

import prirovo.block.RegistryblockBlock;
import prirovo.PrirovoMod;

public class PrirovoModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, PrirovoMod.MODID);
	public static final RegistryObject<Block> REGISTRYBLOCK = REGISTRY.register("registryblock", () -> new RegistryblockBlock());
}
