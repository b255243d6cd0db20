package net.belbetec.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.belbetec.network.BelbetecModVariables;

public class AnchorSetProcedure {
	/**
	 * Makes the block above the anchor at x, y, z the player's home, in whole block coordinates.
	 */
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.spawnX = x;
			// One above, so the player stands on the anchor: an anchor at -5 63 -8 gives a home at
			// -5 64 -8.
			capability.spawnY = y + 1;
			capability.spawnZ = z;
			capability.syncPlayerVariables(entity);
		});
		// The message is sent only on the server side, so it shows once.
		if (entity instanceof Player _player && !_player.level.isClientSide())
			_player.displayClientMessage(new TextComponent("Anchor Set"), false);
	}
}
