// Stand-in for Minecraft 1.19.2, not the real game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
	private final Map<Key<?>, Object> rules = new HashMap<>();

	public GameRules() {
		GAME_RULE_TYPES.forEach((key, type) -> rules.put(key, type.constructor.get()));
	}

	public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
		// The name is ignored here; the game keys rules by name and rejects duplicates.
		Key<T> key = new Key<>();
		GAME_RULE_TYPES.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T> T m_46170_(Key<T> key) {
		return (T) rules.get(key);
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).value;
	}

	public static final class Key<T> {
	}

	public enum Category {
		PLAYER
	}

	public static class Type<T> {
		private final Supplier<T> constructor;

		private Type(Supplier<T> constructor) {
			this.constructor = constructor;
		}
	}

	public static class BooleanValue {
		private boolean value;

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(() -> {
				BooleanValue rule = new BooleanValue();
				rule.value = defaultValue;
				return rule;
			});
		}

		public void m_46246_(boolean value, MinecraftServer server) {
			// The server is ignored here; the game also fires the rule's change callback.
			this.value = value;
		}
	}
}
