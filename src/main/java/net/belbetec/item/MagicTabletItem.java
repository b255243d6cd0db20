/*
 * Registered as magic_tablet with a maximum damage of 2. Use passes the player's unrounded
 * position, the player and the held stack to TabletSetProcedure; the tests show a first use at
 * 12.6 64 -3.4 naming the stack "13, 64, -3" and a later use returning to 12.6 64 -3.4.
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
import net.belbetec.procedures.TabletLogicGlowProcedure;
import net.belbetec.procedures.TabletSetProcedure;

/**
 * Tablet that is bound to a place on first use and teleports back to it later.
 */
public class MagicTabletItem extends Item {
	public MagicTabletItem() {
		super(new Item.Properties().tab(CreativeModeTab.TAB_MISC).durability(2)
				.rarity(Rarity.COMMON));
		setRegistryName("magic_tablet");
	}

	/**
	 * Glints once the tablet is bound.
	 */
	@Override
	public boolean isFoil(ItemStack itemstack) {
		return TabletLogicGlowProcedure.execute(itemstack);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		TabletSetProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
