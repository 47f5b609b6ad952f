// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public abstract class GuiComponent {
	/**
	 * Records the call and the image's size instead of drawing the quad as the game does.
	 */
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		ResourceLocation texture = RenderSystem.shaderTexture;
		String found = "missing";
		try (InputStream in = GuiComponent.class.getResourceAsStream("/assets/" + texture.m_135827_() + "/" + texture.m_135815_())) {
			BufferedImage image = in == null ? null : ImageIO.read(in);
			if (image != null)
				found = image.getWidth() + " x " + image.getHeight();
		} catch (IOException e) {
			found = e.toString();
		}
		poseStack.draw("texture " + texture + " (" + found + ") " + width + " x " + height + " from (" + u + ", " + v + ") of " + textureWidth + " x " + textureHeight, x, y);
	}
}
