/*
 * Builds the mod's five items as static fields and registers them when Forge fires the item
 * registration event on the mod bus. The procedures pass these same instances to the cooldown
 * tracker, so the registered objects and the cooled-down ones are identical.
 */
package net.belbetec.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.belbetec.item.ChalkItem;
import net.belbetec.item.HomeTabletItem;
import net.belbetec.item.MagicTabletItem;
import net.belbetec.item.SpawnTabletItem;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BelbetecModItems {
	public static final Item SPAWN_TABLET = new SpawnTabletItem();
	public static final Item MAGIC_TABLET = new MagicTabletItem();
	public static final Item HOME_TABLET = new HomeTabletItem();
	public static final Item CHALK = new ChalkItem();
	/**
	 * Shares the registry name home_anchor with its block, as block items in Forge usually do.
	 */
	public static final Item HOME_ANCHOR = new BlockItem(BelbetecModBlocks.HOME_ANCHOR, new Item.Properties().tab(CreativeModeTab.TAB_MISC))
			.setRegistryName("home_anchor");

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(SPAWN_TABLET, MAGIC_TABLET, HOME_TABLET, CHALK, HOME_ANCHOR);
	}
}
