// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level);
		this.f_8924_ = server;
		server.players.add(this);
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		// Only the level field changes here; the game moves the player between levels and resends
		// state.
		this.f_19853_ = level;
		m_19890_(x, y, z, yRot, xRot);
	}

	@Override
	public void m_6885_() {
		f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(m_150110_()));
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this);
	}
}
