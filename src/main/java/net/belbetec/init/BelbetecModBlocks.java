/*
 * Holds the one home anchor block instance, which the item list also wraps as a block item, and
 * registers it when Forge fires the block registration event on the mod bus.
 */
package net.belbetec.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.belbetec.block.HomeAnchorBlock;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BelbetecModBlocks {
	public static final Block HOME_ANCHOR = new HomeAnchorBlock();

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		event.getRegistry().registerAll(HOME_ANCHOR);
	}
}
