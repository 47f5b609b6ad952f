// Stand-in for Minecraft 1.19.2, not the real game: it writes down what is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class PoseStack {
	public final List<String> drawn = new ArrayList<>();
	private double x, y;

	public void m_85837_(double x, double y, double z) {
		this.x += x;
		this.y += y;
	}

	public void draw(String what, double x, double y) {
		drawn.add(what + " at (" + (int) (this.x + x) + ", " + (int) (this.y + y) + ")");
	}
}
