// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity {
	private static int nextId;
	public Level f_19853_;
	private final int id = ++nextId;
	private final CompoundTag persistentData = new CompoundTag();
	private double x, y, z;
	private float yRot, xRot;

	protected Entity(Level level) {
		this.f_19853_ = level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public BlockPos m_20183_() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void m_6021_(double x, double y, double z) {
		m_19890_(x, y, z, yRot, xRot);
	}

	/**
	 * Only stores the values; the game also records old position and rotation and moves the
	 * bounding box.
	 */
	public void m_19890_(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public int m_19879_() {
		return id;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}
}
