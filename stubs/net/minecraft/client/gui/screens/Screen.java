// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_, f_96544_;
	private final List<Button> children = new ArrayList<>();

	/**
	 * The title is dropped here; the game's screen keeps it.
	 */
	protected Screen(Component title) {
	}

	public void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		children.clear();
		m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (Button button : children)
			button.m_6305_(poseStack, mouseX, mouseY, partialTick);
	}

	public void m_7333_(PoseStack poseStack) {
		poseStack.draw("background " + f_96543_ + " x " + f_96544_, 0, 0);
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Always false here; the game's screen closes on Escape and moves focus on Tab.
		return false;
	}

	public boolean m_6375_(double x, double y, int button) {
		for (Button child : children)
			if (child.m_6375_(x, y, button))
				return true;
		return false;
	}

	public void m_7379_() {
	}

	protected <T extends Button> T m_142416_(T widget) {
		children.add(widget);
		return widget;
	}

	public List<Button> m_6702_() {
		return children;
	}
}
