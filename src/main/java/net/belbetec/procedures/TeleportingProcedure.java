/*
 * Completes a pending teleport to world spawn. It checks that the entity's rounded position and
 * health still equal the values recorded in its player-variables capability and that its
 * teleporting flag is set. If so, it clears the flag, syncs it, and moves the entity to the
 * level's spawn coordinates. With DODIMENSIONALTELEPORT on and the player outside the Overworld, a
 * switch to the Overworld's shared spawn comes first. The used item then gets a long cooldown.
 */
package net.belbetec.procedures;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.belbetec.init.BelbetecModGameRules;
import net.belbetec.network.BelbetecModVariables;

public class TeleportingProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only teleport if the player has not moved or taken damage since starting
		if (((Math.round(entity.getX()) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelbetecModVariables.PlayerVariables())).sX)
				&& (Math.round(entity.getY()) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelbetecModVariables.PlayerVariables())).sY)
				&& (Math.round(entity.getZ()) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelbetecModVariables.PlayerVariables())).sZ)
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelbetecModVariables.PlayerVariables())).sH)
				&& ((entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelbetecModVariables.PlayerVariables())).teleporting == (true)))) {
			// The flag is cleared before teleporting so a repeated call cannot fire a second
			// teleport, and the sync pushes the change to the client.
			entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.teleporting = (false);
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof Player _player && !_player.level.isClientSide())
				_player.displayClientMessage(new TextComponent("Teleporting..."), false);
			if ((world.getLevelData().getGameRules().getBoolean(BelbetecModGameRules.DODIMENSIONALTELEPORT))) {
				if (!((entity.level.dimension()) == (Level.OVERWORLD))) {
					if (entity instanceof ServerPlayer serverPlayer && !serverPlayer.level.isClientSide()) {
						ResourceKey<Level> destinationType = Level.OVERWORLD;
						if (serverPlayer.level.dimension() != destinationType) {
							ServerLevel nextLevel = serverPlayer.server.getLevel(destinationType);
							if (nextLevel != null) {
								// Around the level change the client is sent the game-event packet
								// before the move, then the player's abilities and each active
								// effect afterwards, followed by a level event.
								serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								// The player lands one block above the destination level's shared
								// spawn position.
								serverPlayer.teleportTo(nextLevel, nextLevel.getSharedSpawnPos().getX(), nextLevel.getSharedSpawnPos().getY() + 1, nextLevel.getSharedSpawnPos().getZ(),
										serverPlayer.getYRot(), serverPlayer.getXRot());
								serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(serverPlayer.getAbilities()));
								for (MobEffectInstance effectinstance : serverPlayer.getActiveEffects())
									serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(serverPlayer.getId(), effectinstance));
								serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
					}
				}
			}
			// Spawn coordinates come from the level data of the world passed in and are applied in
			// whatever level the entity now occupies, so after a dimension switch this second
			// teleport still runs.
			entity.teleportTo((world.getLevelData().getXSpawn()), (world.getLevelData().getYSpawn()), (world.getLevelData().getZSpawn()));
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport((world.getLevelData().getXSpawn()), (world.getLevelData().getYSpawn()), (world.getLevelData().getZSpawn()), entity.getYRot(), entity.getXRot(),
						Collections.emptySet());
			// 36000 ticks is 30 minutes at 20 ticks per second.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown((itemstack.getItem()), 36000);
		}
	}
}
