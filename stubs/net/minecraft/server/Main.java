// Stand-in of the host, not the game: a console that loads the mod and runs one action a line from standard input.
package net.minecraft.server;

import java.io.*;
import java.math.BigDecimal;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	/**
	 * Loads the mod, makes one player and runs one action per input line until input ends, unlike
	 * Minecraft's server entry point, which starts a dedicated server.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(0, 64, 0);
		ServerPlayer player = new ServerPlayer(server, server.getLevel(Level.OVERWORLD), "Steve");
		player.teleportTo(0, 64, 0);
		server.players.add(player);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			boolean done;
			try {
				done = run(server, player, line.trim().split("\\s+"));
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				done = false;
			}
			if (!done) System.out.println("bad line: " + line);
		}
	}

	static boolean run(MinecraftServer server, ServerPlayer p, String[] a) {
		InteractionHand hand = a[a.length - 1].equals("offhand") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
		switch (a[0]) {
			case "give" -> {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(ModLoader.modId, a[1]));
				if (item == null) return false;
				p.setItemInHand(hand, new ItemStack(item));
			}
			case "use" -> {
				ItemStack s = p.getItemInHand(hand);
				if (s.isEmpty() || p.getCooldowns().isOnCooldown(s.getItem())) System.out.println("nothing happens");
				else s.getItem().use(p.level, p, hand);
			}
			case "useblock" -> {
				BlockPos pos = pos(a);
				BlockState s = p.level.getBlockState(pos);
				// Hands the block a null hit result, where Minecraft always passes one.
				s.getBlock().use(s, p.level, pos, p, InteractionHand.MAIN_HAND, null);
			}
			case "setblock" -> {
				Block b = a[4].equals("air") ? Blocks.AIR : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ModLoader.modId, a[4]));
				if (b == null) return false;
				p.level.setBlock(pos(a), b.defaultBlockState());
			}
			case "tp" -> p.teleportTo(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
			case "dim" -> {
				ServerLevel l = server.getLevel(ResourceKey.create(new ResourceLocation(a[1])));
				if (l == null) return false;
				p.teleportTo(l, p.getX(), p.getY(), p.getZ(), p.getYRot(), p.getXRot());
			}
			case "hurt" -> p.setHealth(p.getHealth() - Float.parseFloat(a[1]));
			case "gamerule" -> {
				return a[2].matches("true|false") && server.getLevel(Level.OVERWORLD).getLevelData().getGameRules().set(a[1], Boolean.parseBoolean(a[2]));
			}
			case "tick" -> {
				// Runs the ticks back to back, with none of the 50 ms pacing of Minecraft's server
				// loop.
				for (int n = Integer.parseInt(a[1]); n > 0; n--) server.tick();
			}
			case "status" -> {
				System.out.println(p.name + " in " + p.level.dimension().location() + " at " + n(p.getX()) + " " + n(p.getY()) + " " + n(p.getZ()) + ", health " + n(p.getHealth()));
				for (InteractionHand h : InteractionHand.values()) {
					ItemStack s = p.getItemInHand(h);
					System.out.println(h + ": " + (s.isEmpty() ? "empty" : s.getItem().getRegistryName() + " x" + s.getCount() + ", damage " + s.getDamageValue()
							+ ", \"" + s.getHoverName().getString() + "\"" + (s.getItem().isFoil(s) ? ", glint" : "")));
				}
				System.out.println("on cooldown:" + ForgeRegistries.ITEMS.getValues().stream().filter(p.getCooldowns()::isOnCooldown).map(i -> " " + i.getRegistryName()).collect(Collectors.joining()));
			}
			default -> {
				return false;
			}
		}
		return true;
	}

	static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }

	static String n(double d) { return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString(); }
}
