// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer f_9743_;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.f_9743_ = player;
	}

	/**
	 * Drops every packet; the game sends them to the client.
	 */
	public void m_9829_(Packet packet) {
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		f_9743_.m_19890_(x, y, z, yRot, xRot);
	}
}
