// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.network.protocol.Packet;

public class ClientboundPlayerAbilitiesPacket implements Packet {
	public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
	}
}
