package net.belbetec.procedures;

import java.util.Collections;
import java.util.Random;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.belbetec.init.BelbetecModGameRules;
import net.belbetec.init.BelbetecModItems;

public class SpawnTabletUseProcedure {
	/**
	 * Puts all four tablet items on a 100-tick cooldown, then teleports to world spawn after 20
	 * ticks when the rule allows it or the player is already in the overworld.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			ItemCooldowns _cooldowns = _player.m_36335_();
			_cooldowns.m_41524_(BelbetecModItems.CHALK, (int) 100);
		}
		if (entity instanceof Player _player) {
			ItemCooldowns _cooldowns = _player.m_36335_();
			_cooldowns.m_41524_(BelbetecModItems.MAGIC_TABLET, (int) 100);
		}
		if (entity instanceof Player _player) {
			ItemCooldowns _cooldowns = _player.m_36335_();
			_cooldowns.m_41524_(BelbetecModItems.HOME_TABLET, (int) 100);
		}
		if (entity instanceof Player _player) {
			ItemCooldowns _cooldowns = _player.m_36335_();
			_cooldowns.m_41524_(BelbetecModItems.SPAWN_TABLET, (int) 100);
		}
		if (world.m_6106_().m_5470_().m_46207_(BelbetecModGameRules.DODIMENSIONALTELEPORT)) {
			// Outside the overworld the player is first moved to the overworld shared spawn, one
			// block above it, before the delayed teleport runs.
			if (entity.f_19853_.m_46472_() != Level.f_46428_) {
				if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
					ResourceKey<Level> destinationType = Level.f_46428_;
					// Guards against changing to the level the player is already in.
					if (_player.f_19853_.m_46472_() == destinationType)
						return;
					ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
					if (nextLevel != null) {
						// The game event, abilities, effects and level event 1032 packets are sent
						// around the level change so the client state matches the new level.
						_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
						_player.m_8999_(nextLevel, nextLevel.m_8900_().m_123341_(),
								nextLevel.m_8900_().m_123342_() + 1, nextLevel.m_8900_().m_123343_(),
								_player.m_146908_(), _player.m_146909_());
						_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
						for (MobEffectInstance _effectinstance : _player.m_21220_())
							_player.f_8906_
									.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
						_player.f_8906_
								.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
			}
			// The message is only sent server-side so it is not shown twice.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new net.minecraft.network.chat.TextComponent("Teleporting..."), false);
			// Delays the teleport to the world spawn by the given number of server ticks
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				// waitTicks is stored before registering, so the first tick already compares
				// against the set delay.
				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					if (!entity.f_19853_.m_5776_())
						MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						// Counts END phases only, so 20 means 20 server ticks, about one second at
						// the normal tick rate.
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					// Position is read from the level data when the delay runs, not when the
					// tablet is used.
					entity.m_6021_(this.world.m_6106_().m_6789_(),
							this.world.m_6106_().m_6527_(), this.world.m_6106_().m_6526_());
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9780_(this.world.m_6106_().m_6789_(),
								this.world.m_6106_().m_6527_(), this.world.m_6106_().m_6526_(),
								entity.m_146908_(), entity.m_146909_(), Collections.emptySet());
					// Damages the stack captured at use time, even if it has since left the
					// player's hand.
					ItemStack _ist = itemstack;
					if (_ist.m_41629_(2, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
					// Unregisters after one run so the teleport happens only once.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, (int) (20));
		} else if (entity.f_19853_.m_46472_() == Level.f_46428_) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new net.minecraft.network.chat.TextComponent("Teleporting..."), false);
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					if (!entity.f_19853_.m_5776_())
						MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					entity.m_6021_(this.world.m_6106_().m_6789_(),
							this.world.m_6106_().m_6527_(), this.world.m_6106_().m_6526_());
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9780_(this.world.m_6106_().m_6789_(),
								this.world.m_6106_().m_6527_(), this.world.m_6106_().m_6526_(),
								entity.m_146908_(), entity.m_146909_(), Collections.emptySet());
					ItemStack _ist = itemstack;
					if (_ist.m_41629_(2, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, (int) (20));
		} else {
			// In any other dimension the cooldowns are still applied, but no teleport happens and
			// the tablet is not damaged.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new net.minecraft.network.chat.TextComponent("I can't use this here!"), false);
		}
	}
}
