/*
 * On the client only, binds the libchoosespawn menu type to LibchoosespawnScreen at client setup,
 * so opening that menu shows this screen. enqueueWork defers the binding to the main thread
 * instead of the parallel setup work.
 */
package prirovo.init;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.api.distmarker.Dist;

import net.minecraft.client.gui.screens.MenuScreens;

import prirovo.client.gui.LibchoosespawnScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PrirovoModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> MenuScreens.m_96206_(PrirovoModMenus.LIBCHOOSESPAWN.get(), LibchoosespawnScreen::new));
	}
}
