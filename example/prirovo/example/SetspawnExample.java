// The start: plays Forge's part with the stand-ins of stubs/. It loads the mod, starts the server, puts a player where the
// arguments say, types /setspawn, prints the screen, presses a button (or Escape), lets 20 ticks pass and prints the outcome.
package prirovo.example;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;

import prirovo.PrirovoMod;
import prirovo.init.PrirovoModGameRules;

public class SetspawnExample {
	/**
	 * Maps each accepted first argument to its level key. The same map checks the argument, so
	 * only overworld, the_nether and the_end pass.
	 */
	private static final Map<String, ResourceKey<Level>> DIMENSIONS = Map.of("overworld", Level.f_46428_, "the_nether", Level.f_46429_, "the_end", Level.f_46430_);

	public static void main(String[] args) throws Exception {
		// Five arguments are needed: level, x, y, z and a button label or Escape. Fewer arguments,
		// or an unknown level, print the usage line and exit with status 2.
		if (args.length < 5 || !DIMENSIONS.containsKey(args[0])) {
			System.err.println("usage: <overworld|the_nether|the_end> <x> <y> <z> <overworld|Nether|End|Escape> [disabled] [palamod]");
			System.exit(2);
		}
		// Every argument after the fifth is an option, in any order; words other than disabled and
		// palamod are ignored.
		List<String> options = List.of(args).subList(5, args.length);
		ModLoader.loadMod(PrirovoMod.class);
		if (options.contains("palamod"))
			ModList.get().markLoaded("palamod");
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.m_129880_(DIMENSIONS.get(args[0]));
		// With disabled, the rule is turned on in the start level before the player is made and
		// before /setspawn runs.
		if (options.contains("disabled"))
			level.m_6106_().m_5470_().m_46170_(PrirovoModGameRules.DISABLEMULTIMODSFUNCTIONOXYGENE).m_46246_(true, server);
		ServerPlayer player = new ServerPlayer(server, level);
		player.m_6021_(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91074_ = new LocalPlayer(player);

		server.m_129892_().m_82094_().execute("setspawn", player.m_20203_());
		// The screen that /setspawn opened is read from the client, drawn once, and each recorded
		// draw call is printed.
		Screen screen = minecraft.f_91080_;
		PoseStack poseStack = new PoseStack();
		screen.m_6305_(poseStack, 0, 0, 0);
		System.out.println("screen:");
		poseStack.drawn.forEach(line -> System.out.println("  " + line));
		System.out.println("key repeat: " + minecraft.f_91068_.sendRepeatsToGui);
		if (args[4].equals("Escape")) {
			// The Escape choice is sent to the screen as key code 256 instead of a click.
			screen.m_7933_(256, 1, 0);
		} else {
			// The button is matched by exact label, so case matters (Nether, End). An unknown
			// label throws NoSuchElementException.
			Button button = screen.m_6702_().stream().filter(b -> b.m_6035_().getString().equals(args[4])).findFirst().orElseThrow();
			screen.m_6375_(button.f_93620_ + button.f_93618_ / 2.0, button.f_93621_ + button.f_93619_ / 2.0, 0);
		}
		// Twenty ticks let the jobs queued with a count of 20 run on the last tick.
		for (int tick = 0; tick < 20; tick++)
			server.m_5705_(() -> true);

		System.out.println("screen open: " + (minecraft.f_91080_ != null) + ", key repeat: " + minecraft.f_91068_.sendRepeatsToGui);
		System.out.println("chat:");
		player.chat.forEach(line -> System.out.println("  " + line));
		System.out.println("player: " + player.f_19853_.m_46472_().m_135782_() + " at (" + player.m_20185_() + ", " + player.m_20186_() + ", " + player.m_20189_() + "), mayfly " + player.m_150110_().f_35936_);
		// Reads (0, 10, 0) of the start level, where the queued jobs place their block; none is
		// printed when no block entity stands there.
		BlockPos pos = new BlockPos(0, 10, 0);
		BlockEntity blockEntity = level.m_7702_(pos);
		System.out.println("block at (0, 10, 0) of " + args[0] + ": " + level.m_8055_(pos).m_60734_().getClass().getSimpleName() + ", block entity data: " + (blockEntity == null ? "none" : blockEntity.getPersistentData()));
	}
}
