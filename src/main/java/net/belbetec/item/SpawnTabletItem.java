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

/**
 * Tablet with a max damage of 2, so it survives one use and breaks on the second.
 */
public class SpawnTabletItem extends Item {
	public SpawnTabletItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41503_(2)
				.m_41497_(Rarity.COMMON));
		setRegistryName("spawn_tablet");
	}

	/**
	 * Returns 0 as the use duration, so the item acts at once instead of being held.
	 */
	@Override
	public int m_8105_(ItemStack itemstack) {
		return 0;
	}

	/**
	 * Always true, so the tablet is always drawn with the glint.
	 */
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return (true);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent result is kept and returned unchanged; the teleport is a side effect of the
		// procedure.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		SpawnTabletUseProcedure.execute(world, entity, itemstack);
		return ar;
	}
}
