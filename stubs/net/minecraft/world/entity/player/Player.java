// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public final List<String> chat = new ArrayList<>();
	public AbstractContainerMenu f_36096_;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory(this);

	protected Player(Level level) {
		super(level);
	}

	public void m_5661_(Component message, boolean actionBar) {
		if (!actionBar)
			chat.add(message.getString());
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public void m_6885_() {
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_6915_() {
		// Null here; the game resets it to the player's inventory menu.
		f_36096_ = null;
	}
}
