/*
 * Checks, at the second step of a pending teleport, that the entity has neither moved nor changed
 * health. It compares the rounded coordinates and exact health with sX, sY, sZ and sH from the
 * synced player variables. On a match it sends the message ending in 2. Otherwise it turns the
 * teleporting flag off, syncs it and tells the player the teleport was cancelled.
 */
package net.belbetec.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.belbetec.network.BelbetecModVariables;

public class Teleporting2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each coordinate is rounded to the nearest long before comparing, so Y 64.4 matches a
		// stored sY of 64 but 64.5 does not; any health change, even healing, fails the check.
		if (Math.round(entity.getX()) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelbetecModVariables.PlayerVariables())).sX
				&& Math.round(entity.getY()) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelbetecModVariables.PlayerVariables())).sY
				&& Math.round(entity.getZ()) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelbetecModVariables.PlayerVariables())).sZ
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) == (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelbetecModVariables.PlayerVariables())).sH) {
			if (entity instanceof Player _player && !_player.level.isClientSide())
				_player.displayClientMessage(new net.minecraft.network.chat.TextComponent("Teleporting...2"), false);
		} else {
			// The flag is synced right after it changes, so the other side sees the teleport as
			// stopped.
			entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.teleporting = false;
						capability.syncPlayerVariables(entity);
					});
			if (entity instanceof Player _player && !_player.level.isClientSide())
				_player.displayClientMessage(
						new net.minecraft.network.chat.TextComponent("Teleportation cancelled..."), false);
		}
	}
}
