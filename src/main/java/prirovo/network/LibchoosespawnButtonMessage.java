/*
 * Network message for a button press on the Libchoosespawn screen, made of a button id and a block
 * position sent as four ints. It is registered at common setup and takes the next id from
 * PrirovoMod. buffer writes the fields, the FriendlyByteBuf constructor reads them back in the
 * same order, and handler runs the matching spawn procedure on the server thread.
 */
package prirovo.network;

import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;

import java.util.function.Supplier;

import prirovo.procedures.SetspawnprocessoverworldProcedure;
import prirovo.procedures.SetspawnprocessnetherProcedure;
import prirovo.procedures.SetspawnprocessendProcedure;
import prirovo.PrirovoMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LibchoosespawnButtonMessage {
	private final int buttonID, x, y, z;

	public LibchoosespawnButtonMessage(FriendlyByteBuf buffer) {
		// Reads in the order that buffer writes (id, x, y, z); changing one order without the
		// other scrambles the fields.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public LibchoosespawnButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(LibchoosespawnButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(LibchoosespawnButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued to the main thread rather than run where the packet arrived, and
		// the sender is the player who pressed the button.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// Ids 0, 1 and 2 pick the overworld, Nether and End procedures; any other id does nothing.
		if (buttonID == 0) {
			SetspawnprocessoverworldProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			SetspawnprocessnetherProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			SetspawnprocessendProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PrirovoMod.addNetworkMessage(LibchoosespawnButtonMessage.class, LibchoosespawnButtonMessage::buffer, LibchoosespawnButtonMessage::new, LibchoosespawnButtonMessage::handler);
	}
}
