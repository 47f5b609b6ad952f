// Stand-in for Forge 1.19.2, not the real Forge.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> loaded = new HashSet<>();

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}

	/**
	 * Not in Forge; ModLoader.loadMod marks its mod here.
	 */
	public void markLoaded(String modId) {
		loaded.add(modId);
	}
}
