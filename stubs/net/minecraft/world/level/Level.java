// Stand-in of the host, not the game.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(new ResourceLocation("overworld")),
			NETHER = ResourceKey.create(new ResourceLocation("the_nether")), END = ResourceKey.create(new ResourceLocation("the_end"));
	final ResourceKey<Level> dimension;
	final LevelData levelData;
	final Map<BlockPos, BlockState> blocks = new HashMap<>();

	protected Level(ResourceKey<Level> k, LevelData d) { dimension = k; levelData = d; }
	public ResourceKey<Level> dimension() { return dimension; }
	/**
	 * Always false here; in Minecraft it is true for client levels.
	 */
	public boolean isClientSide() { return false; }
	public LevelData getLevelData() { return levelData; }
	public BlockState getBlockState(BlockPos p) { return blocks.getOrDefault(p, Blocks.AIR.defaultBlockState()); }
	public void setBlock(BlockPos p, BlockState s) { blocks.put(p, s); }
}
