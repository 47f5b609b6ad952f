/*
 * Declares the boolean game rule disableMultiModsFunctionOxygene, which is false by default. When
 * it is on, the spawn procedure only reports the feature disabled.
 */
package prirovo.init;

import net.minecraftforge.fml.common.Mod;

import net.minecraft.world.level.GameRules;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PrirovoModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> DISABLEMULTIMODSFUNCTIONOXYGENE = GameRules.m_46189_("disableMultiModsFunctionOxygene", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
}
