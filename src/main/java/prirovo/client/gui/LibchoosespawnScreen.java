/*
 * Shows a small screen for a LibchoosespawnMenu, with three buttons labeled overworld, Nether and
 * End drawn over a fixed texture. The constructor copies the menu's world, position and player so
 * each button can report them. A click sends a LibchoosespawnButtonMessage with index 0, 1 or 2
 * plus x, y, z to the server, then runs the same handler on the client at once. m_7856_ turns a
 * setting on through f_91068_ when the screen opens, and m_7379_ turns it off again, so the two
 * calls must stay paired.
 */
package prirovo.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import prirovo.PrirovoMod;
import prirovo.network.LibchoosespawnButtonMessage;
import prirovo.world.inventory.LibchoosespawnMenu;

public class LibchoosespawnScreen extends AbstractContainerScreen<LibchoosespawnMenu> {
	/**
	 * Holds the same map object as LibchoosespawnMenu.guistate, not a copy, so entries put in by
	 * either class are seen by both.
	 */
	private final static HashMap<String, Object> guistate = LibchoosespawnMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public LibchoosespawnScreen(LibchoosespawnMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes are passed again in m_7286_ as both the drawn area and the texture size,
		// so changing them changes both together.
		this.f_97726_ = 87;
		this.f_97727_ = 100;
	}

	private static final ResourceLocation texture = new ResourceLocation("prirovo:textures/screens/libchoosespawn.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Later draws land on top of earlier ones, so the background goes first and m_7025_ runs
		// last.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92883_(poseStack, "Choose ", 24, 2, -12829636);
		this.f_96547_.m_92883_(poseStack, "dimension", 18, 11, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		f_96541_.f_91068_.m_90926_(true);
		// Each x offset roughly centers its button in the 87 wide screen. For example, 8 + 72
		// leaves 7 on the right and 23 + 40 leaves 24, so changing a width means picking a new
		// offset.
		this.m_142416_(new Button(this.f_97735_ + 8, this.f_97736_ + 24, 72, 20, Component.m_237113_("overworld"), e -> {
			// The packet tells the server about the click, and the direct call applies the same
			// action on the client without waiting for the server.
			PrirovoMod.PACKET_HANDLER.sendToServer(new LibchoosespawnButtonMessage(0, x, y, z));
			LibchoosespawnButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 16, this.f_97736_ + 49, 56, 20, Component.m_237113_("Nether"), e -> {
			PrirovoMod.PACKET_HANDLER.sendToServer(new LibchoosespawnButtonMessage(1, x, y, z));
			LibchoosespawnButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 23, this.f_97736_ + 73, 40, 20, Component.m_237113_("End"), e -> {
			PrirovoMod.PACKET_HANDLER.sendToServer(new LibchoosespawnButtonMessage(2, x, y, z));
			LibchoosespawnButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
