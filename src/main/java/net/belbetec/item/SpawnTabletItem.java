/*
 * Defines the spawn tablet item, a misc-tab item with two durability that always shows the
 * enchantment glint and, when used, passes the stack in hand to the spawn tablet procedure while
 * returning the default use result unchanged.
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
import net.belbetec.procedures.SpawnTabletUseProcedure;

public class SpawnTabletItem extends Item {
	public SpawnTabletItem() {
		super(new Item.Properties().tab(CreativeModeTab.TAB_MISC).durability(2)
				.rarity(Rarity.COMMON));
		setRegistryName("spawn_tablet");
	}

	@Override
	public int getUseDuration(ItemStack itemstack) {
		return 0;
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return (true);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The default Item.use returns a pass result holding the stack in that hand, so the
		// procedure gets the real stack and can damage it later.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		ItemStack itemstack = ar.getObject();
		SpawnTabletUseProcedure.execute(world, entity, itemstack);
		return ar;
	}
}
