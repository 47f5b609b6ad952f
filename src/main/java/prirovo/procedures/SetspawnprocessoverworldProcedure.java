/*
 * Handles the overworld spawn choice. Unless the game rule is on, it stores the chosen x, y, z and
 * the name overworld in the entity's persistent data. It then takes a server player through the
 * overworld, the Nether and the End, queueing a job at each for 20 ticks later, and finally
 * returns the player to the overworld at height 300 with f_35936_ set. Each job makes sure the
 * registry block stands at (0, 10, 0) of its level and copies the stored values into it. A last
 * job sets Can__tp_spawn back to true where the press came from.
 */
package prirovo.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.fml.ModList;

import prirovo.PrirovoMod;
import prirovo.init.PrirovoModBlocks;
import prirovo.init.PrirovoModGameRules;

public class SetspawnprocessoverworldProcedure {

	/**
	 * world is the level the press was handled in, and x, y, z are the position carried by the
	 * button message. A null entity does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The two warnings go out when palamod is loaded or when the rule is off. With the rule
		// off they appear on every press, palamod or not; with the rule on they need palamod.
		if (ModList.get().isLoaded("palamod") || !world.m_6106_().m_5470_().m_46207_(PrirovoModGameRules.DISABLEMULTIMODSFUNCTIONOXYGENE)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_("[ prirovo ] Mod palamod has a /setspawn similar to prirovo may cause bug"), false);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_("[ prirovo ] If the command bugs change gamerules "), false);
			}
		}
		// Clears Can__tp_spawn in the block entity at (0, 10, 0) of the start level if one stands
		// there. This runs before the rule check, so it happens with the rule on as well.
		if (!world.m_5776_()) {
			BlockPos _bpos = new BlockPos(0, 10, 0);
			BlockEntity _blockEntity = world.m_7702_(_bpos);
			BlockState _bs = world.m_8055_(_bpos);
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128379_("Can__tp_spawn", false);
			if (world instanceof Level _level)
				_level.m_7260_(_bpos, _bs, _bs, 3);
		}
		if (!world.m_6106_().m_5470_().m_46207_(PrirovoModGameRules.DISABLEMULTIMODSFUNCTIONOXYGENE)) {
			{
				Entity _ent = entity;
				// Values are stored as given, so spawn_y stays the press height (for example 64.0)
				// even though the player ends up at 300.
				_ent.getPersistentData().m_128359_("spawn_dim", ("overworld"));
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().m_128347_("spawn_y", (y));
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().m_128347_("spawn_x", (x));
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().m_128347_("spawn_z", (z));
			}
			// Moves a server player to the overworld only when that level exists and the player is
			// elsewhere. The packets around the call resend abilities and effects. A player who
			// starts in the overworld is left where it is.
			if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
				ResourceKey<Level> destinationType = Level.f_46428_;
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				if (nextLevel != null && _player.f_19853_.m_46472_() != destinationType) {
					_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
					_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
					_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			// The field world is read from the entity when this job is created, right after the
			// move above, so this job works on the overworld and hides the method's world
			// parameter. If the move was skipped, the job keeps the level the player was already
			// in. It runs 20 ticks later, on the same tick as the three jobs queued after it, in
			// queue order.
			PrirovoMod.queueServerWork(20, new Runnable() { final LevelAccessor world = entity.f_19853_; public void run() {
				// If the registry block already stands at (0, 10, 0), the player is told no block
				// is needed. Otherwise the block is placed first, so a block entity exists for the
				// writes below.
				if (world.m_8055_(new BlockPos(0, 10, 0)).m_60734_() == PrirovoModBlocks.REGISTRYBLOCK.get()) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(Component.m_237113_("No block needed [ surface ]"), false);
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(Component.m_237113_("Set new block [ Surface ]"), false);
					}
					BlockPos _pos = new BlockPos(0, 10, 0);
					BlockState _bs = (PrirovoModBlocks.REGISTRYBLOCK.get()).m_49966_();
					BlockState _bso = world.m_8055_(_pos);
					// Carries over each property of the old state whose name the registry block
					// also has. A value the new property rejects throws, and that property keeps
					// its default. If the old state has no properties, the default state is
					// placed.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_pos, _bs, 3);
				}
				// The values are read from the entity's persistent data when the job runs, not
				// when it was queued, so the block gets any changes made during the 20 ticks. A
				// missing block entity skips the write.
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_y", entity.getPersistentData().m_128459_("spawn_y"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_x", entity.getPersistentData().m_128459_("spawn_x"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_z", entity.getPersistentData().m_128459_("spawn_z"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("spawn_dim", entity.getPersistentData().m_128461_("spawn_dim"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
			}});
			// Same move for the Nether key, so the job queued next works on the Nether.
			if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
				ResourceKey<Level> destinationType = Level.f_46429_;
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				if (nextLevel != null && _player.f_19853_.m_46472_() != destinationType) {
					_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
					_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
					_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			// Same job as the overworld one; only its chat lines differ.
			PrirovoMod.queueServerWork(20, new Runnable() { final LevelAccessor world = entity.f_19853_; public void run() {
				if (world.m_8055_(new BlockPos(0, 10, 0)).m_60734_() == PrirovoModBlocks.REGISTRYBLOCK.get()) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(Component.m_237113_("No block needed [ nether ]"), false);
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(Component.m_237113_("Set new block [ Nether]"), false);
					}
					BlockPos _pos = new BlockPos(0, 10, 0);
					BlockState _bs = (PrirovoModBlocks.REGISTRYBLOCK.get()).m_49966_();
					BlockState _bso = world.m_8055_(_pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_pos, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_y", entity.getPersistentData().m_128459_("spawn_y"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_x", entity.getPersistentData().m_128459_("spawn_x"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_z", entity.getPersistentData().m_128459_("spawn_z"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("spawn_dim", entity.getPersistentData().m_128461_("spawn_dim"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
			}});
			// Same again for the End key, so the following job works on the End.
			if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
				ResourceKey<Level> destinationType = Level.f_46430_;
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				if (nextLevel != null && _player.f_19853_.m_46472_() != destinationType) {
					_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
					_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
					_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			PrirovoMod.queueServerWork(20, new Runnable() { final LevelAccessor world = entity.f_19853_; public void run() {
				if (world.m_8055_(new BlockPos(0, 10, 0)).m_60734_() == PrirovoModBlocks.REGISTRYBLOCK.get()) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(Component.m_237113_("No block needed [ end ]"), false);
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(Component.m_237113_("Set new block [ end ]"), false);
					}
					BlockPos _pos = new BlockPos(0, 10, 0);
					BlockState _bs = (PrirovoModBlocks.REGISTRYBLOCK.get()).m_49966_();
					BlockState _bso = world.m_8055_(_pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_pos, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_y", entity.getPersistentData().m_128459_("spawn_y"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_x", entity.getPersistentData().m_128459_("spawn_x"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("spawn_z", entity.getPersistentData().m_128459_("spawn_z"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("spawn_dim", entity.getPersistentData().m_128461_("spawn_dim"));
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
			}});
			// Brings the player back to the overworld once the three jobs have their levels, so
			// the player finishes there whatever level it started in.
			if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
				ResourceKey<Level> destinationType = Level.f_46428_;
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				if (nextLevel != null && _player.f_19853_.m_46472_() != destinationType) {
					_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
					_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
					_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			// The entity is placed at height 300 over the chosen x and z, so (120, 64, -30)
			// becomes (120, 300, -30). A server player's connection is sent the same position, and
			// f_35936_ of a player's abilities is set true.
			entity.m_6021_(x, 300, z);
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(x, 300, z, entity.m_146908_(), entity.m_146909_());
			if (entity instanceof Player _player) {
				_player.m_150110_().f_35936_ = true;
				_player.m_6885_();
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_("[ prirovo ] spawn changed"), false);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_("Location"), false);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				// The location is read back from the stored data, so it prints doubles such as x :
				// 120.0 and the name overworld.
				_player.m_5661_(Component.m_237113_(("x : " + entity.getPersistentData().m_128459_("spawn_x"))), false);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_(("y : " + entity.getPersistentData().m_128459_("spawn_y"))), false);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_(("z : " + entity.getPersistentData().m_128459_("spawn_z"))), false);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_(("dimension : " + entity.getPersistentData().m_128461_("spawn_dim"))), false);
			}
			// This lambda uses the method's own world parameter, so Can__tp_spawn returns to true
			// in the level the press came from. It is queued after the three level jobs with the
			// same count, so it runs after them on the same tick, once the job for that level (if
			// it is one of the three) has placed the block.
			PrirovoMod.queueServerWork(20, () -> {
				if (!world.m_5776_()) {
					BlockPos _bpos = new BlockPos(0, 10, 0);
					BlockEntity _blockEntity = world.m_7702_(_bpos);
					BlockState _bs = world.m_8055_(_bpos);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128379_("Can__tp_spawn", true);
					if (world instanceof Level _level)
						_level.m_7260_(_bpos, _bs, _bs, 3);
				}
			});
		} else {
			// With the rule on, only this line goes out, after the warnings when palamod is
			// loaded. Nothing is stored, moved or queued.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(Component.m_237113_("[ prirovo ] called a disabled feature "), false);
			}
		}
	}
}
