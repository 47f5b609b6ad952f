// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Collection<MobEffectInstance> activeEffects = new ArrayList<>();

	protected LivingEntity(Level level) {
		super(level);
	}

	/**
	 * Open to add here, unlike the game's map view.
	 */
	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects;
	}
}
