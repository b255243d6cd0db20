/*
 * Registered as chalk; on use it lets Item.use build the result, then hands the held stack from it
 * to ChalkUseProcedure, which starts a four-step timed countdown, and returns that result
 * unchanged.
 */
package net.belbetec.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.belbetec.procedures.ChalkUseProcedure;

public class ChalkItem extends Item {
	public ChalkItem() {
		super(new Item.Properties().tab(CreativeModeTab.TAB_MISC));
		setRegistryName("chalk");
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		ChalkUseProcedure.execute(world, entity, ar.getObject());
		return ar;
	}
}
