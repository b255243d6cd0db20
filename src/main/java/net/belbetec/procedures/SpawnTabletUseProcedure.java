/*
 * Handles a spawn tablet use. It puts a 100-tick cooldown on the chalk and on the magic, home and
 * spawn tablets. Then, depending on the dimensional-teleport game rule and the current dimension,
 * it either refuses or schedules a teleport to the world spawn 20 server ticks later. With the
 * rule on, a server player outside the overworld is first moved straight to the overworld's shared
 * spawn, and the delayed teleport still follows. With the rule off, only entities already in the
 * overworld get the delayed teleport. The delayed step is a one-shot server tick listener that
 * teleports the entity, damages the used stack and then unregisters itself.
 */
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.belbetec.init.BelbetecModGameRules;
import net.belbetec.init.BelbetecModItems;

public class SpawnTabletUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cooldowns are set first and on both sides, so they apply even when the use ends in
		// the refusal message.
		if (entity instanceof Player _player) {
			_player.getCooldowns().addCooldown(BelbetecModItems.CHALK, 100);
		}
		if (entity instanceof Player _player) {
			_player.getCooldowns().addCooldown(BelbetecModItems.MAGIC_TABLET, 100);
		}
		if (entity instanceof Player _player) {
			_player.getCooldowns().addCooldown(BelbetecModItems.HOME_TABLET, 100);
		}
		if (entity instanceof Player _player) {
			_player.getCooldowns().addCooldown(BelbetecModItems.SPAWN_TABLET, 100);
		}
		// The game rule is read from the level the item was used in.
		if (world.getLevelData().getGameRules().getBoolean(BelbetecModGameRules.DODIMENSIONALTELEPORT)) {
			if (entity.level.dimension() != Level.OVERWORLD) {
				// Only a server-side ServerPlayer is moved across dimensions; any other entity
				// outside the overworld goes straight to the delayed teleport.
				if (entity instanceof ServerPlayer _player && !_player.level.isClientSide()) {
					ResourceKey<Level> destinationType = Level.OVERWORLD;
					if (_player.level.dimension() == destinationType)
						return;
					ServerLevel nextLevel = _player.server.getLevel(destinationType);
					if (nextLevel != null) {
						// Around the move, the game event is sent first; afterwards the abilities,
						// each active effect and a level event are sent to the client.
						_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
						// The player lands one block above the overworld's shared spawn position
						// and keeps its current rotation.
						_player.teleportTo(nextLevel, nextLevel.getSharedSpawnPos().getX(),
								nextLevel.getSharedSpawnPos().getY() + 1, nextLevel.getSharedSpawnPos().getZ(),
								_player.getYRot(), _player.getXRot());
						_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
						for (MobEffectInstance _effectinstance : _player.getActiveEffects())
							_player.connection
									.send(new ClientboundUpdateMobEffectPacket(_player.getId(), _effectinstance));
						_player.connection
								.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
					}
				}
			}
			// The message is sent once from the server, before the delay starts.
			if (entity instanceof Player _player && !_player.level.isClientSide())
				_player.displayClientMessage(new net.minecraft.network.chat.TextComponent("Teleporting..."), false);
			// Delays the teleport to the world spawn by the given number of server ticks
			new Object() {
				// ticks counts END phases of server ticks since registration, and the teleport
				// fires on the first tick where it reaches waitTicks; with 20 that is about one
				// second.
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					// Registration happens only on the server, so on the client this object is
					// never ticked and no teleport or damage happens there.
					if (!entity.level.isClientSide())
						MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						// Once run unregisters the listener, no later tick reaches this check.
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					// The spawn coordinates come from the level data of the world passed to start,
					// which is the level the item was used in, not the level the player may have
					// moved to.
					entity.teleportTo(this.world.getLevelData().getXSpawn(),
							this.world.getLevelData().getYSpawn(), this.world.getLevelData().getZSpawn());
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(this.world.getLevelData().getXSpawn(),
								this.world.getLevelData().getYSpawn(), this.world.getLevelData().getZSpawn(),
								entity.getYRot(), entity.getXRot(), Collections.emptySet());
					// With the tablet's durability of 2, one hurt(2) on a fresh unenchanted stack
					// reaches full damage, so the stack shrinks by one and the damage resets for
					// any remaining items.
					if (itemstack.hurt(2, new Random(), null)) {
						itemstack.shrink(1);
						itemstack.setDamageValue(0);
					}
					// Unregistering makes the listener fire once; left registered, it would
					// teleport and damage the stack on every later tick.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 20);
		} else if (entity.level.dimension() == Level.OVERWORLD) {
			if (entity instanceof Player _player && !_player.level.isClientSide())
				_player.displayClientMessage(new net.minecraft.network.chat.TextComponent("Teleporting..."), false);
			// This is the same delayed teleport as the rule-on branch, reached only with the rule
			// off while in the overworld.
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					if (!entity.level.isClientSide())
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
					entity.teleportTo(this.world.getLevelData().getXSpawn(),
							this.world.getLevelData().getYSpawn(), this.world.getLevelData().getZSpawn());
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(this.world.getLevelData().getXSpawn(),
								this.world.getLevelData().getYSpawn(), this.world.getLevelData().getZSpawn(),
								entity.getYRot(), entity.getXRot(), Collections.emptySet());
					if (itemstack.hurt(2, new Random(), null)) {
						itemstack.shrink(1);
						itemstack.setDamageValue(0);
					}
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 20);
		} else {
			// With the rule off and the entity outside the overworld, nothing is scheduled, though
			// the cooldowns above were already applied.
			if (entity instanceof Player _player && !_player.level.isClientSide())
				_player.displayClientMessage(new net.minecraft.network.chat.TextComponent("I can't use this here!"), false);
		}
	}
}
