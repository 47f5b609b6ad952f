/*
 * Records a position (x, y, z) and the dimension name "end" as the entity's spawn, and copies it
 * into the data of a block entity kept at block (0, 10, 0). It first clears a "Can__tp_spawn" flag
 * on that block in the passed level. It then moves a server player through three levels in turn;
 * after each hop it queues a task for 20 ticks later that, in the level the player then stands in,
 * places the registry block if absent and copies the four spawn tags into its data. The player is
 * then sent to the Level.f_46428_ level, moved to (x, 300, z) and shown the stored values, and a
 * last queued task sets the flag back to true. Setting the gamerule
 * DISABLEMULTIMODSFUNCTIONOXYGENE to true turns off everything after the flag clear.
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

public class SetspawnprocessendProcedure {
    /**
     * Every block write and chat message is guarded by a false m_5776_() on the level involved,
     * and the hops need the entity to be a ServerPlayer. x, y and z are stored exactly as given,
     * but the final move uses 300 for y rather than the passed y.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity returns before anything else, so the flag at (0, 10, 0) is not touched
        // either.
        if (entity == null)
            return;
        // The warnings show when palamod is loaded or the gamerule is false. For example, with
        // palamod absent and the gamerule false both lines still appear; with palamod loaded and
        // the gamerule true they appear just before the disabled-feature message at the end.
        if ((ModList.get().isLoaded("palamod") || !world.m_6106_().m_5470_().m_46207_(PrirovoModGameRules.DISABLEMULTIMODSFUNCTIONOXYGENE))) {
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("[ prirovo ] Mod palamod has a /setspawn similar to prirovo may cause bug"), false);
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("[ prirovo ] If the command bugs change gamerules "), false);
        }
        // block teleporting to spawn while the registry block is being updated
        if (!world.m_5776_()) {
            // Every read and write in this procedure targets this one fixed position, here of the
            // level passed in.
            BlockPos _bp = new BlockPos(0, 10, 0);
            // The block entity is fetched rather than the block. If no block entity exists at that
            // position, the flag write is skipped, but the update call below still runs.
            BlockEntity _blockEntity = world.m_7702_(_bp);
            BlockState _bs = world.m_8055_(_bp);
            if (_blockEntity != null)
                _blockEntity.getPersistentData().m_128379_("Can__tp_spawn", false);
            // The unchanged state is passed as both old and new, so the block itself does not
            // change; the call only signals an update for the position after its data was edited.
            if (world instanceof Level _level)
                _level.m_7260_(_bp, _bs, _bs, 3);
        }

        if (!world.m_6106_().m_5470_().m_46207_(PrirovoModGameRules.DISABLEMULTIMODSFUNCTIONOXYGENE)) {
            // These four tags are what the queued tasks copy from later, so they are written
            // before any hop or queue call. spawn_dim is always the text "end", whatever level the
            // call came from.
            entity.getPersistentData().m_128359_("spawn_dim", "end");
            entity.getPersistentData().m_128347_("spawn_y", y);

            entity.getPersistentData().m_128347_("spawn_x", x);
            entity.getPersistentData().m_128347_("spawn_z", z);
            // Non-player entities skip every hop, so all three tasks queued below capture the same
            // level.
            if (entity instanceof ServerPlayer _spadm && !_spadm.f_19853_.m_5776_()) {
                ResourceKey<Level> destinationType = Level.f_46428_;
                // Being in this level already skips only this hop.
                // If the target level is not loaded on the server, this hop is skipped without a
                // message.
                ServerLevel nextLevel = _spadm.f_8924_.m_129880_(destinationType);
                if (nextLevel != null && _spadm.f_19853_.m_46472_() != destinationType) {
                    // A game event packet goes out before the move. The level change keeps the
                    // current coordinates, yaw and pitch, and afterwards the abilities and each
                    // active effect are sent again on the player's connection, followed by a level
                    // event with id 1032 at BlockPos.f_121853_.
                    _spadm.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
                    _spadm.m_8999_(nextLevel, _spadm.m_20185_(), _spadm.m_20186_(), _spadm.m_20189_(), _spadm.m_146908_(), _spadm.m_146909_());
                    _spadm.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_spadm.m_150110_()));
                    for (MobEffectInstance _effectinstance : _spadm.m_21220_())
                        _spadm.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_spadm.m_19879_(), _effectinstance));
                    _spadm.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
                }
            }
            // Runs 20 ticks later, after this method and the remaining hops have finished, in the
            // level that the player stands in now. It reads the entity's tags as they are at that
            // time, not as they are now.
            PrirovoMod.queueServerWork(20, new Runnable() { final LevelAccessor world = entity.f_19853_; public void run() {
                // Each of the three queued tasks checks this position in its own level.
                if (world.m_8055_(new BlockPos(0, 10, 0)).m_60734_() == PrirovoModBlocks.REGISTRYBLOCK.get()) {

                    // Only the message differs between the two branches. The spawn tags below are
                    // copied in both, so an existing registry block has its stored values
                    // overwritten with the newer ones.
                    if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                        _player.m_5661_(Component.m_237113_("No block needed [ surface ]"), false);
                } else {
                    if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                        _player.m_5661_(Component.m_237113_("Set new block [ Surface ]"), false);
                    BlockPos pos = new BlockPos(0, 10, 0);
                    // The new state starts from the registry block's default state and is filled
                    // from the old state below.
                    BlockState state = PrirovoModBlocks.REGISTRYBLOCK.get().m_49966_();
                    BlockState oldState = world.m_8055_(pos);
                    // carry over matching properties from the block being replaced
                    for (Map.Entry<Property<?>, Comparable<?>> entry : oldState.m_61148_().entrySet()) {
                        // Properties are matched by name, not by object. For example, if the old
                        // block had a property named "facing" with value north and the registry
                        // block also has one named "facing", north is carried over; a name the
                        // registry block lacks gives null and is skipped.
                        Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
                        if (property != null && state.m_61143_(property) != null) {
                            try {
                                // A value the new property rejects throws, is caught, and leaves
                                // that property at its default; the loop then goes on with the
                                // next entry.
                                state = state.m_61124_(property, (Comparable) entry.getValue());
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The copies below run after this placement, so they read the block entity at
                    // the position as it is after the new block was set.
                    world.m_7731_(pos, state, 3);
                }
                if (!world.m_5776_()) {
                    // If the existing block was kept and it has no block entity, all four copies
                    // below are skipped without a message.
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_y", (entity.getPersistentData().m_128459_("spawn_y")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_x", (entity.getPersistentData().m_128459_("spawn_x")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_z", (entity.getPersistentData().m_128459_("spawn_z")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    // spawn_dim is copied as text with m_128359_, while the three coordinates are
                    // copied as doubles with m_128347_.
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128359_("spawn_dim", (entity.getPersistentData().m_128461_("spawn_dim")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
            }});
            // This is the second hop, to Level.f_46429_. The task queued after it captures the
            // level the player is in once this hop has run, not the one the method was called
            // from.
            if (entity instanceof ServerPlayer _spadm && !_spadm.f_19853_.m_5776_()) {
                ResourceKey<Level> destinationType = Level.f_46429_;
                ServerLevel nextLevel = _spadm.f_8924_.m_129880_(destinationType);
                if (nextLevel != null && _spadm.f_19853_.m_46472_() != destinationType) {
                    _spadm.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
                    _spadm.m_8999_(nextLevel, _spadm.m_20185_(), _spadm.m_20186_(), _spadm.m_20189_(), _spadm.m_146908_(), _spadm.m_146909_());
                    _spadm.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_spadm.m_150110_()));
                    for (MobEffectInstance _effectinstance : _spadm.m_21220_())
                        _spadm.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_spadm.m_19879_(), _effectinstance));
                    _spadm.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
                }
            }
            // This task has the same body as the first; only its messages name the nether. Trace:
            // a player starting in Level.f_46430_ moves to f_46428_, then f_46429_, then f_46430_,
            // so the three tasks land in those three levels. If f_46429_ were not loaded, the
            // second task would capture f_46428_ again and, if run after the first, would find the
            // block already placed and report that no block is needed.
            PrirovoMod.queueServerWork(20, new Runnable() { final LevelAccessor world = entity.f_19853_; public void run() {
                if (world.m_8055_(new BlockPos(0, 10, 0)).m_60734_() == PrirovoModBlocks.REGISTRYBLOCK.get()) {

                    if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                        _player.m_5661_(Component.m_237113_("No block needed [ nether ]"), false);
                } else {
                    if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                        _player.m_5661_(Component.m_237113_("Set new block [ Nether]"), false);
                    BlockPos pos = new BlockPos(0, 10, 0);
                    BlockState state = PrirovoModBlocks.REGISTRYBLOCK.get().m_49966_();
                    BlockState oldState = world.m_8055_(pos);
                    for (Map.Entry<Property<?>, Comparable<?>> entry : oldState.m_61148_().entrySet()) {
                        Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
                        if (property != null && state.m_61143_(property) != null) {
                            try {
                                state = state.m_61124_(property, (Comparable) entry.getValue());
                            } catch (Exception e) {
                            }
                        }
                    }
                    world.m_7731_(pos, state, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_y", (entity.getPersistentData().m_128459_("spawn_y")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_x", (entity.getPersistentData().m_128459_("spawn_x")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_z", (entity.getPersistentData().m_128459_("spawn_z")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128359_("spawn_dim", (entity.getPersistentData().m_128461_("spawn_dim")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
            }});
            // This is the third hop, to Level.f_46430_; the task queued after it names the end in
            // its messages.
            if (entity instanceof ServerPlayer _spadm && !_spadm.f_19853_.m_5776_()) {
                ResourceKey<Level> destinationType = Level.f_46430_;
                ServerLevel nextLevel = _spadm.f_8924_.m_129880_(destinationType);
                if (nextLevel != null && _spadm.f_19853_.m_46472_() != destinationType) {
                    _spadm.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
                    _spadm.m_8999_(nextLevel, _spadm.m_20185_(), _spadm.m_20186_(), _spadm.m_20189_(), _spadm.m_146908_(), _spadm.m_146909_());
                    _spadm.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_spadm.m_150110_()));
                    for (MobEffectInstance _effectinstance : _spadm.m_21220_())
                        _spadm.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_spadm.m_19879_(), _effectinstance));
                    _spadm.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
                }
            }
            // All three tasks use the same 20-tick delay, so they fall due together rather than
            // one after another at intervals.
            PrirovoMod.queueServerWork(20, new Runnable() { final LevelAccessor world = entity.f_19853_; public void run() {
                if (world.m_8055_(new BlockPos(0, 10, 0)).m_60734_() == PrirovoModBlocks.REGISTRYBLOCK.get()) {

                    if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                        _player.m_5661_(Component.m_237113_("No block needed [ end ]"), false);
                } else {
                    if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                        _player.m_5661_(Component.m_237113_("Set new block [ end ]"), false);
                    BlockPos pos = new BlockPos(0, 10, 0);
                    BlockState state = PrirovoModBlocks.REGISTRYBLOCK.get().m_49966_();
                    BlockState oldState = world.m_8055_(pos);
                    for (Map.Entry<Property<?>, Comparable<?>> entry : oldState.m_61148_().entrySet()) {
                        Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
                        if (property != null && state.m_61143_(property) != null) {
                            try {
                                state = state.m_61124_(property, (Comparable) entry.getValue());
                            } catch (Exception e) {
                            }
                        }
                    }
                    world.m_7731_(pos, state, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_y", (entity.getPersistentData().m_128459_("spawn_y")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_x", (entity.getPersistentData().m_128459_("spawn_x")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128347_("spawn_z", (entity.getPersistentData().m_128459_("spawn_z")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128359_("spawn_dim", (entity.getPersistentData().m_128461_("spawn_dim")));
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
            }});
            // The fourth hop goes to Level.f_46428_, which is the level the coordinate move below
            // takes place in for a player whose hops all succeeded.
            if (entity instanceof ServerPlayer _spadm && !_spadm.f_19853_.m_5776_()) {
                ResourceKey<Level> destinationType = Level.f_46428_;
                ServerLevel nextLevel = _spadm.f_8924_.m_129880_(destinationType);
                if (nextLevel != null && _spadm.f_19853_.m_46472_() != destinationType) {
                    _spadm.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
                    _spadm.m_8999_(nextLevel, _spadm.m_20185_(), _spadm.m_20186_(), _spadm.m_20189_(), _spadm.m_146908_(), _spadm.m_146909_());
                    _spadm.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_spadm.m_150110_()));
                    for (MobEffectInstance _effectinstance : _spadm.m_21220_())
                        _spadm.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_spadm.m_19879_(), _effectinstance));
                    _spadm.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
                }
            }
            {
                Entity _ent = entity;
                // Y is fixed at 300 here, not taken from spawn_y. For example, a call with (10,
                // 64, -5) stores y 64 but places the entity at (10, 300, -5).
                _ent.m_6021_(x, 300, z);
                // For a server player, the connection is also given the new position together with
                // the current yaw and pitch.
                if (_ent instanceof ServerPlayer _serverPlayer)
                    _serverPlayer.f_8906_.m_9774_(x, 300, z, _ent.m_146908_(), _ent.m_146909_());
            }
            if (entity instanceof Player _player) {
                // The ability field f_35936_ is set before m_6885_ is called, so that call sees
                // the new value.
                _player.m_150110_().f_35936_ = true;
                _player.m_6885_();
            }
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("[ prirovo ] spawn changed"), false);
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("Location"), false);
            // Values are read back from the entity tags, not from the parameters. A double prints
            // with its fraction, so x passed as 12 shows as "x : 12.0".
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("x : " + (entity.getPersistentData().m_128459_("spawn_x"))), false);
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("y : " + (entity.getPersistentData().m_128459_("spawn_y"))), false);
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("z : " + (entity.getPersistentData().m_128459_("spawn_z"))), false);
            // This line always reads "dimension : end", because spawn_dim was set to that text
            // above.
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("dimension : " + (entity.getPersistentData().m_128461_("spawn_dim"))), false);
            // The flag is set back to true after the queued tasks above have written the spawn
            // tags, on the same tick.
            PrirovoMod.queueServerWork(20, () -> {
                // This uses the outer world parameter, not a captured player level, so it reopens
                // the same block whose flag was cleared at the start, even after the player has
                // changed levels.
                if (!world.m_5776_()) {
                    BlockPos _bp = new BlockPos(0, 10, 0);
                    BlockEntity _blockEntity = world.m_7702_(_bp);
                    BlockState _bs = world.m_8055_(_bp);
                    // When no block entity sits at the position, the flag write is skipped here,
                    // just as the clear at the start was.
                    if (_blockEntity != null)
                        _blockEntity.getPersistentData().m_128379_("Can__tp_spawn", true);
                    if (world instanceof Level _level)
                        _level.m_7260_(_bp, _bs, _bs, 3);
                }
            });
        } else {
            // This is reached only when the gamerule is true. No spawn tags are stored, no hop or
            // move happens, and no task is queued.
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("[ prirovo ] called a disabled feature "), false);
        }
    }
}
