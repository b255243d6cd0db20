/*
 * Runs at the end of each player tick and, when the player's synced teleportingHome flag is set,
 * carries out one pending home teleport. It clears the flag first, then looks for a home anchor
 * block under the stored spawn position. If the anchor is there, it moves the player to that
 * position and puts a cooldown and two damage on a home tablet held in the main hand, or else in
 * the off hand. If not, it runs a tp command in the stored dimension and reports the cancellation.
 * In both cases it then resets the stored dimension string to empty.
 */
package net.belbetec.procedures;

import java.util.Collections;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.belbetec.init.BelbetecModBlocks;
import net.belbetec.init.BelbetecModItems;
import net.belbetec.network.BelbetecModVariables;

@Mod.EventBusSubscriber
public class AnchorCheckProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the check runs once per tick rather than once per
		// phase.
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			execute(event, entity.level, entity);
		}
	}

	/**
	 * Entry point without an event; it passes a null event to the shared implementation.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// orElse gives a fresh PlayerVariables when the capability is absent, so a player without
		// it reads that object's default flag.
		if (((entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new BelbetecModVariables.PlayerVariables())).teleportingHome) == true) {
			// The flag is cleared and synced before any teleport so the next tick does not enter
			// this branch again, whichever outcome follows.
			entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.teleportingHome = false;
						capability.syncPlayerVariables(entity);
					});
			// The anchor block sits directly below the stored home position
			if (world.getBlockState(new BlockPos(
					(int) (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new BelbetecModVariables.PlayerVariables())).spawnX,
					(int) ((entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new BelbetecModVariables.PlayerVariables())).spawnY - 1),
					(int) (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new BelbetecModVariables.PlayerVariables())).spawnZ))
					.getBlock() == BelbetecModBlocks.HOME_ANCHOR) {
				// The anchor check truncates the stored values to ints but the teleport uses them
				// as stored; for example, a spawn of (10.7, 64, -3.2) checks block (10, 63, -3)
				// and puts the player at 10.7, 64, -3.2.
				entity.teleportTo((entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelbetecModVariables.PlayerVariables())).spawnX,
						(entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new BelbetecModVariables.PlayerVariables())).spawnY,
						(entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new BelbetecModVariables.PlayerVariables())).spawnZ);
				// Server players are also moved through their connection with their current
				// rotation; the empty relative-flag set makes all three coordinates absolute.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(
							(entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new BelbetecModVariables.PlayerVariables())).spawnX,
							(entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new BelbetecModVariables.PlayerVariables())).spawnY,
							(entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new BelbetecModVariables.PlayerVariables())).spawnZ,
							entity.getYRot(), entity.getXRot(), Collections.emptySet());
				// The teleport has already happened whether or not a tablet is held; the main hand
				// is checked first, and the off hand only when the main hand holds no home tablet,
				// so at most one tablet is charged.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == (BelbetecModItems.HOME_TABLET)) {
					if (entity instanceof Player _player) {
						// 100 ticks is five seconds at the normal 20 ticks per second.
						_player.getCooldowns().addCooldown(
								(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
										.getItem(),
								100);
					}
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY);
					// hurt returns true once damage reaches the maximum; the stack then loses one
					// item and its damage is reset so any remaining items start undamaged.
					if (_ist.hurt(2, new Random(), null)) {
						_ist.shrink(1);
						_ist.setDamageValue(0);
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
						.getItem() == (BelbetecModItems.HOME_TABLET)) {
					if (entity instanceof Player _player) {
						_player.getCooldowns().addCooldown(
								(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
										.getItem(),
								100);
					}
					// Same charge as the main-hand branch, applied to the off-hand stack.
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY);
					if (_ist.hurt(2, new Random(), null)) {
						_ist.shrink(1);
						_ist.setDamageValue(0);
					}
				}
			} else {
				// The command runs only on the server, with permission level 4 and suppressed
				// output, so it works whatever the player's own permission level; ~ ~ ~ keeps the
				// player's coordinates in the stored dimension.
				if (!entity.level.isClientSide() && entity.getServer() != null) {
					entity.getServer().getCommands().performCommand(
							entity.createCommandSourceStack().withSuppressedOutput().withPermission(4),
							"/execute in "
									+ (entity.getCapability(
											BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelbetecModVariables.PlayerVariables())).dimension
									+ " run tp " + entity.getStringUUID() + " ~ ~ ~");
				}
				// Both messages go to chat rather than the action bar because the overlay flag is
				// false, and they are sent only from the server side.
				if (entity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(
							new net.minecraft.network.chat.TextComponent("I don't have an anchor set!"),
							false);
				if (entity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(
							new net.minecraft.network.chat.TextComponent("Teleportation cancelled..."),
							false);
			}
			// This runs after either branch, so the stored dimension is emptied whether or not the
			// anchor was found.
			entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.dimension = "";
						capability.syncPlayerVariables(entity);
					});
		}
	}
}
