// Stand-in for Forge 1.19.2, not the real Forge.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
