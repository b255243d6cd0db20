/*
 * Returns the stack's TabletSet tag flag, which is false when absent; getOrCreateTag adds an empty
 * tag to a stack that had none.
 */
package net.belbetec.procedures;

import net.minecraft.world.item.ItemStack;

public class TabletLogicGlowProcedure {
	public static boolean execute(ItemStack itemstack) {
		boolean logicvalue = false;
		if (itemstack.getOrCreateTag().getBoolean("TabletSet") == true) {
			logicvalue = true;
		} else {
			logicvalue = false;
		}
		return logicvalue;
	}
}
