// Stand-in for Forge 1.19.2, not the real Forge.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
