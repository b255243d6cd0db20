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
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41503_(2)
				.m_41497_(Rarity.COMMON));
		setRegistryName("magic_tablet");
	}

	/**
	 * Glints once the tablet is bound.
	 */
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return TabletLogicGlowProcedure.execute(itemstack);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		TabletSetProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, ar.m_19095_());
		return ar;
	}
}
