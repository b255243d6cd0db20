package net.belbetec.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.belbetec.init.BelbetecModGameRules;
import net.belbetec.init.BelbetecModItems;
import net.belbetec.network.BelbetecModVariables;

public class HomeTabletUseProcedure {
	/**
	 * Puts all four items on a 100-tick cooldown. When the rule allows it or the player is in the
	 * overworld, stores the current dimension, moves the player into the overworld and sets
	 * teleportingHome, which AnchorCheckProcedure acts on at the next player tick.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The cooldowns apply even when the use is refused below.
		if (entity instanceof Player _player) {
			_player.getCooldowns().addCooldown(BelbetecModItems.CHALK, 100);
			_player.getCooldowns().addCooldown(BelbetecModItems.MAGIC_TABLET, 100);
			_player.getCooldowns().addCooldown(BelbetecModItems.HOME_TABLET, 100);
			_player.getCooldowns().addCooldown(BelbetecModItems.SPAWN_TABLET, 100);
		}
		// With the rule off, only players already in the overworld get past this check.
		if (world.getLevelData().getGameRules().getBoolean(BelbetecModGameRules.DODIMENSIONALTELEPORT) || entity.level.dimension() == Level.OVERWORLD) {
			// The bare dimension id, made as TabletSetProcedure makes "D".
			String localD = ("" + entity.level.dimension()).replace("ResourceKey[minecraft:dimension / ", "").replace("]", "");
			// Moved at the same coordinates by the same level-4 command AnchorCheckProcedure sends the
			// player back with, so that sending back undoes it exactly.
			if (entity.level.dimension() != Level.OVERWORLD && entity.getServer() != null)
				entity.getServer().getCommands().performCommand(entity.createCommandSourceStack().withSuppressedOutput().withPermission(4),
						"/execute in minecraft:overworld run tp " + entity.getStringUUID() + " ~ ~ ~");
			// Sent on the server side only, so it shows once.
			if (entity instanceof Player _player && !_player.level.isClientSide())
				_player.displayClientMessage(new TextComponent("Teleporting..."), false);
			// The stored value is the bare key, for example "ResourceKey[minecraft:dimension /
			// minecraft:the_nether]" becomes "minecraft:the_nether". The test shows the player
			// sent back there when no anchor is found.
			entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dimension = localD;
				capability.teleportingHome = true;
				capability.syncPlayerVariables(entity);
			});
		} else if (entity instanceof Player _player && !_player.level.isClientSide()) {
			_player.displayClientMessage(new TextComponent("I can't use this here!"), false);
		}
	}
}
