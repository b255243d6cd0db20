/*
 * Keeps per-player state as a Forge capability: the type is registered on the mod bus, and each
 * Player entity gets a provider holding its own PlayerVariables under belbetec:player_variables.
 * The procedures read and write the fields directly; syncPlayerVariables is empty, so nothing is
 * sent anywhere.
 */
package net.belbetec.network;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BelbetecModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Gives every player its own PlayerVariables.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The supplier returns the same object each time, so writes through one lookup are seen by
		 * the next.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("belbetec", "player_variables"), new PlayerVariablesProvider());
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public boolean teleportingHome = false;
		/**
		 * Set by ChalkUseProcedure; its countdown steps run only while it stays true.
		 */
		public boolean teleporting = false;
		/**
		 * Home from AnchorSetProcedure: the anchor's x, y + 1 and z.
		 */
		public double spawnX = 0;
		public double spawnY = 0;
		public double spawnZ = 0;
		/**
		 * Chalk-use position rounded to whole blocks, then sH holds the health, or -1 for a
		 * non-living entity.
		 */
		public double sX = 0;
		public double sY = 0;
		public double sZ = 0;
		public double sH = 0;
		/**
		 * Bare dimension id saved by HomeTabletUseProcedure.
		 */
		public String dimension = "";

		public void syncPlayerVariables(Entity entity) {
			// Sending these to the client needs a network channel and a client, and nothing on the client reads them.
		}
	}
}
