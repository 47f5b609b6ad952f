// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.network.protocol.Packet;

public class ClientboundUpdateMobEffectPacket implements Packet {
	public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect) {
	}
}
