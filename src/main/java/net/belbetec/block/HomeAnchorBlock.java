/*
 * A stone block, registered as home_anchor, that on right-click passes its coordinates and the
 * player to AnchorSetProcedure and always reports success.
 */
package net.belbetec.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.belbetec.procedures.AnchorSetProcedure;

public class HomeAnchorBlock extends Block {
	public HomeAnchorBlock() {
		super(Block.Properties.of(Material.STONE));
		setRegistryName("home_anchor");
	}

	@Override
	public InteractionResult use(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.use(blockstate, world, pos, entity, hand, hit);
		// The procedure stores y + 1, so an anchor at -5 63 -8 makes -5 64 -8 the home.
		AnchorSetProcedure.execute(pos.getX(), pos.getY(), pos.getZ(), entity);
		return InteractionResult.SUCCESS;
	}
}
