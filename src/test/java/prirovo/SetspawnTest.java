/*
 * Drives /setspawn end to end. Each test builds a fresh server, puts a player at (120, 64, -30) of
 * a chosen level, runs the command, then presses a button or Escape and counts ticks. It checks
 * the drawn screen, the chat, the player's position and the data at (0, 10, 0) of each level. The
 * mod is loaded once for the whole class, and minecraft is the one shared client.
 */
package prirovo;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import prirovo.init.PrirovoModBlocks;
import prirovo.init.PrirovoModGameRules;

class SetspawnTest {
	static final BlockPos REGISTRY = new BlockPos(0, 10, 0);
	static final List<String> WARNINGS = List.of("[ prirovo ] Mod palamod has a /setspawn similar to prirovo may cause bug", "[ prirovo ] If the command bugs change gamerules ");
	final Minecraft minecraft = Minecraft.m_91087_();
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;

	@BeforeAll
	static void loadMod() throws Exception {
		ModLoader.loadMod(PrirovoMod.class);
	}

	// A player at (120, 64, -30) of the level types /setspawn.
	void setspawn(ResourceKey<Level> dimension, boolean disabled) throws Exception {
		server = new MinecraftServer();
		level = server.m_129880_(dimension);
		// The rule is set on every call, so each test states whether the feature is disabled
		// instead of inheriting the value.
		level.m_6106_().m_5470_().m_46170_(PrirovoModGameRules.DISABLEMULTIMODSFUNCTIONOXYGENE).m_46246_(disabled, server);
		player = new ServerPlayer(server, level);
		player.m_6021_(120, 64, -30);
		minecraft.f_91074_ = new LocalPlayer(player);
		server.m_129892_().m_82094_().execute("setspawn", player.m_20203_());
	}

	void press(String name) {
		Button button = minecraft.f_91080_.m_6702_().stream().filter(b -> b.m_6035_().getString().equals(name)).findFirst().orElseThrow();
		// Clicks one unit inside the f_93620_, f_93621_ corner of the button, and fails unless the
		// screen reports the click as handled.
		assertTrue(minecraft.f_91080_.m_6375_(button.f_93620_ + 1, button.f_93621_ + 1, 0));
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++)
			server.m_5705_(() -> true);
	}

	/**
	 * Placing the block before a press lets that level's job find it standing. The returned tag
	 * belongs to that block entity, so the job's later writes show up in it.
	 */
	CompoundTag placeRegistryBlock() {
		level.m_7731_(REGISTRY, PrirovoModBlocks.REGISTRYBLOCK.get().m_49966_(), 3);
		return level.m_7702_(REGISTRY).getPersistentData();
	}

	@Test
	void setspawnOpensTheScreenWithTheRuleOff() throws Exception {
		setspawn(Level.f_46429_, false);
		assertFalse(level.m_6106_().m_5470_().m_46207_(PrirovoModGameRules.DISABLEMULTIMODSFUNCTIONOXYGENE));
		PoseStack poseStack = new PoseStack();
		minecraft.f_91080_.m_6305_(poseStack, 0, 0, 0);
		assertEquals(List.of("background 427 x 240 at (0, 0)", "texture prirovo:textures/screens/libchoosespawn.png (87 x 100) 87 x 100 from (0.0, 0.0) of 87 x 100 at (170, 70)",
				"button \"overworld\" 72 x 20 at (178, 94)", "button \"Nether\" 56 x 20 at (186, 119)", "button \"End\" 40 x 20 at (193, 143)",
				"text \"Choose \" colour -12829636 at (194, 72)", "text \"dimension\" colour -12829636 at (188, 81)"), poseStack.drawn);
		assertTrue(minecraft.f_91068_.sendRepeatsToGui);
	}

	@ParameterizedTest
	@CsvSource({"Nether, overworld, nether", "End, overworld, end", "overworld, the_end, overworld"})
	void buttonSetsTheSpawnAndTheRegistryBlockOfEachLevelOnItsTwentiethTick(String button, String start, String dimension) throws Exception {
		setspawn(start.equals("the_end") ? Level.f_46430_ : Level.f_46428_, false);
		press(button);
		List<String> chat = new ArrayList<>(WARNINGS);
		chat.addAll(List.of("[ prirovo ] spawn changed", "Location", "x : 120.0", "y : 64.0", "z : -30.0", "dimension : " + dimension));
		assertEquals(chat, player.chat);
		assertEquals(Level.f_46428_, player.f_19853_.m_46472_());
		// The flag f_35936_ is compared as 1.0 so that the position and the flag fit in one list.
		assertEquals(List.of(120.0, 300.0, -30.0, 1.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_150110_().f_35936_ ? 1.0 : 0));
		ticks(19);
		assertNull(level.m_7702_(REGISTRY));
		ticks(1);
		chat.addAll(List.of("Set new block [ Surface ]", "Set new block [ Nether]", "Set new block [ end ]"));
		assertEquals(chat, player.chat);
		for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) {
			CompoundTag data = server.m_129880_(key).m_7702_(REGISTRY).getPersistentData();
			assertEquals(List.of(dimension, 120.0, 64.0, -30.0), List.of(data.m_128461_("spawn_dim"), data.m_128459_("spawn_x"), data.m_128459_("spawn_y"), data.m_128459_("spawn_z")));
		}
	}

	@Test
	void escapeClosesTheScreen() throws Exception {
		setspawn(Level.f_46430_, false);
		assertTrue(minecraft.f_91080_.m_7933_(256, 1, 0));
		assertNull(minecraft.f_91080_);
		assertNull(player.f_36096_);
		assertFalse(minecraft.f_91068_.sendRepeatsToGui);
	}

	@Test
	void ruleOnOnlyReportsTheFeatureDisabledWithWarningsWhenPalamodIsLoaded() throws Exception {
		// Both passes run with the rule on. The second pass marks palamod loaded first, so the two
		// warnings come before the disabled line; nothing is stored and no block is placed, even
		// after 20 ticks.
		for (boolean palamod : new boolean[]{false, true}) {
			if (palamod)
				ModList.get().markLoaded("palamod");
			setspawn(Level.f_46429_, true);
			press("End");
			ticks(20);
			List<String> chat = new ArrayList<>(palamod ? WARNINGS : List.of());
			chat.add("[ prirovo ] called a disabled feature ");
			assertEquals(chat, player.chat);
			assertEquals("", player.getPersistentData().m_128461_("spawn_dim"));
			assertNull(level.m_7702_(REGISTRY));
		}
	}

	@Test
	void standingRegistryBlockNeedsNoNewBlock() throws Exception {
		setspawn(Level.f_46429_, false);
		CompoundTag data = placeRegistryBlock();
		press("Nether");
		ticks(20);
		// The first eight chat lines are the two warnings and the six location lines, so indexes 8
		// to 10 hold the three block lines.
		assertEquals(List.of("Set new block [ Surface ]", "No block needed [ nether ]", "Set new block [ end ]"), player.chat.subList(8, 11));
		assertEquals("nether", data.m_128461_("spawn_dim"));
	}
}
