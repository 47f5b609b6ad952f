/*
 * Registers /setspawn, which takes no arguments and opens the Libchoosespawn menu for the player
 * who typed it. The player's block position goes to openScreen as the extra data, and it is also
 * written into the buffer that the server-side menu is built from, so both menus carry the same x,
 * y and z.
 */
package prirovo.command;

import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.MenuProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.commands.Commands;

import io.netty.buffer.Unpooled;

import prirovo.world.inventory.LibchoosespawnMenu;

@Mod.EventBusSubscriber
public class SetspawnCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("setspawn").executes(arguments -> {
			// A player standing at (120, 64, -30), as in the test, gives that same block position.
			ServerPlayer player = arguments.getSource().m_81375_();
			BlockPos pos = player.m_20183_();
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Libchoosespawn");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new LibchoosespawnMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
			return 0;
		}));
	}
}
