/*
 * Begins the chalk countdown: the capability is written first, then four separate one-shot tick
 * listeners are registered in the same call. All count from this use, so the delays are absolute,
 * not chained. Clearing teleporting before a step, as the tests show a move doing, silences the
 * 20, 40 and 60 steps, but the 80-tick step always calls TeleportingProcedure.
 */
package net.belbetec.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.belbetec.init.BelbetecModItems;
import net.belbetec.network.BelbetecModVariables;

public class ChalkUseProcedure {
	/**
	 * Puts all four items on a 100-tick cooldown and stores the rounded position and the health.
	 * The count runs at 20, 40 and 60 ticks while teleporting stays set, and TeleportingProcedure
	 * finishes it at 80 ticks.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			_player.getCooldowns().addCooldown(BelbetecModItems.CHALK, 100);
			_player.getCooldowns().addCooldown(BelbetecModItems.MAGIC_TABLET, 100);
			_player.getCooldowns().addCooldown(BelbetecModItems.HOME_TABLET, 100);
			_player.getCooldowns().addCooldown(BelbetecModItems.SPAWN_TABLET, 100);
		}
		entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.sX = Math.round(entity.getX());
			capability.sY = Math.round(entity.getY());
			capability.sZ = Math.round(entity.getZ());
			capability.sH = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			capability.teleporting = true;
			capability.syncPlayerVariables(entity);
		});
		// The one-off server tick listener of the other procedures, one for each step.
		class DelayedStep {
			private int ticks = 0;
			private float waitTicks;
			private Runnable step;

			public void start(int waitTicks, Runnable step) {
				this.waitTicks = waitTicks;
				this.step = step;
				// On the client no listener is registered, so none of the steps, not even the
				// 80-tick one, run there.
				if (!entity.level.isClientSide())
					MinecraftForge.EVENT_BUS.register(this);
			}

			@SubscribeEvent
			public void tick(TickEvent.ServerTickEvent event) {
				// Counting only the END phase adds exactly one per server tick; START is ignored.
				if (event.phase == TickEvent.Phase.END) {
					this.ticks += 1;
					// With waitTicks 20 the step runs on the 20th END event after registration,
					// when ticks first reaches 20.
					if (this.ticks >= this.waitTicks)
						run();
				}
			}

			private void run() {
				step.run();
				// Removed after its single run so the counter does not fire again on later ticks.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}
		new DelayedStep().start(20, () -> {
			if (teleporting(entity))
				Teleporting1Procedure.execute(entity);
		});
		new DelayedStep().start(40, () -> {
			if (teleporting(entity))
				Teleporting2Procedure.execute(entity);
		});
		new DelayedStep().start(60, () -> {
			if (teleporting(entity))
				Teleporting3Procedure.execute(entity);
		});
		new DelayedStep().start(80, () -> TeleportingProcedure.execute(world, entity, itemstack));
	}

	private static boolean teleporting(Entity entity) {
		// A player with no capability reads a fresh PlayerVariables, whose teleporting is false,
		// so its steps are skipped.
		return (entity.getCapability(BelbetecModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelbetecModVariables.PlayerVariables())).teleporting;
	}
}
