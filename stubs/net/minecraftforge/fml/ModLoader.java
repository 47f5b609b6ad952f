// Stand-in for Forge 1.19.2, not the real Forge: it loads one mod as Forge would, client and server in one.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static void loadMod(Class<?> modClass) throws Exception {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		modClass.getConstructor().newInstance();
		Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Path> classFiles;
		try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
			classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
		}
		for (Path file : classFiles) {
			String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
			Mod.EventBusSubscriber subscriber = Class.forName(name, false, modClass.getClassLoader()).getAnnotation(Mod.EventBusSubscriber.class);
			// Ignores the annotation's side list, unlike Forge, which skips subscribers not meant
			// for the running side.
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(Class.forName(name, true, modClass.getClassLoader()));
		}
		// Only these three registries get a RegisterEvent, unlike Forge, which fires one per
		// registry.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
			modEventBus.post(new RegisterEvent(registry));
		modEventBus.post(new FMLCommonSetupEvent());
		modEventBus.post(new FMLClientSetupEvent());
		ModList.get().markLoaded(modClass.getAnnotation(Mod.class).value());
	}
}
