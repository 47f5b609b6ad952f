// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button {
	public int f_93620_, f_93621_, f_93618_, f_93619_;
	private final Component message;
	private final OnPress onPress;

	public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
		this.onPress = onPress;
	}

	public Component m_6035_() {
		return message;
	}

	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		poseStack.draw("button \"" + message.getString() + "\" " + f_93618_ + " x " + f_93619_, f_93620_, f_93621_);
	}

	public boolean m_6375_(double x, double y, int button) {
		// No active or visible check and no click sound here, unlike the game.
		if (button != 0 || x < f_93620_ || y < f_93621_ || x >= f_93620_ + f_93618_ || y >= f_93621_ + f_93619_)
			return false;
		onPress.onPress(this);
		return true;
	}

	public interface OnPress {
		void onPress(Button button);
	}
}
