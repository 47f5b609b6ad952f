// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
	public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
		poseStack.draw("text \"" + text + "\" colour " + colour, x, y);
		return (int) x;
	}
}
