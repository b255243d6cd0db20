// Stand-in of the host, not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
	final BlockState defaultState = new BlockState(this);

	/**
	 * Ignores the properties, unlike Minecraft, which keeps material, strength and the rest.
	 */
	public Block(Properties p) {}
	public BlockState defaultBlockState() { return defaultState; }
	public InteractionResult use(BlockState s, Level l, BlockPos pos, Player p, InteractionHand h, BlockHitResult hit) { return InteractionResult.PASS; }

	public static class Properties {
		public static Properties of(Material m) { return new Properties(); }
	}
}
