/*
 * Registered as home_tablet with a maximum damage of 2, which also limits a stack to one; each use
 * calls HomeTabletUseProcedure with the level and player, not the stack, and returns Item.use's
 * result unchanged.
 */
package net.belbetec.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.belbetec.procedures.HomeTabletUseProcedure;

/**
 * Tablet that sends the player to the home set at a home anchor.
 */
public class HomeTabletItem extends Item {
	public HomeTabletItem() {
		// Rarity.COMMON is the default, so it changes nothing.
		super(new Item.Properties().tab(CreativeModeTab.TAB_MISC).durability(2)
				.rarity(Rarity.COMMON));
		setRegistryName("home_tablet");
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		HomeTabletUseProcedure.execute(world, entity);
		return ar;
	}
}
