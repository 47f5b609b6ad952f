/*
 * Registers the menu type prirovo:libchoosespawn through IForgeMenuType with the three-argument
 * LibchoosespawnMenu constructor, so the client builds its menu from the extra data buffer the
 * server sends, which carries the position /setspawn recorded.
 */
package prirovo.init;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.common.extensions.IForgeMenuType;

import net.minecraft.world.inventory.MenuType;

import prirovo.world.inventory.LibchoosespawnMenu;
import prirovo.PrirovoMod;

public class PrirovoModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, PrirovoMod.MODID);
	public static final RegistryObject<MenuType<LibchoosespawnMenu>> LIBCHOOSESPAWN = REGISTRY.register("libchoosespawn", () -> IForgeMenuType.create(LibchoosespawnMenu::new));
}
