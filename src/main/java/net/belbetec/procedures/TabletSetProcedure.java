/*
 * Implements a tablet that stores a location and later teleports its holder back there. On first
 * use the holder's position and dimension go into the stack's tag, and the stack is renamed to the
 * rounded coordinates. On any later use a teleport to the stored coordinates is scheduled one
 * second ahead. The DODIMENSIONALTELEPORT game rule picks the branch: with it off, both setting
 * and teleporting only work in the Overworld; with it on, any dimension is accepted and the
 * delayed task first moves the entity into the stored dimension by command. Nothing here clears
 * "TabletSet", so once it is set every later use takes the teleport path.
 */
package net.belbetec.procedures;

import java.util.Collections;
import java.util.Random;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.belbetec.init.BelbetecModGameRules;
import net.belbetec.init.BelbetecModItems;

public class TabletSetProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		String localD = "";
		// Every use, whether it sets or teleports, puts these four items on a 100-tick cooldown
		// (five seconds at 20 ticks per second), so tablets cannot be chained.
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown(BelbetecModItems.MAGIC_TABLET, 100);
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown(BelbetecModItems.HOME_TABLET, 100);
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown(BelbetecModItems.SPAWN_TABLET, 100);
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown(BelbetecModItems.CHALK, 100);
		// With the rule off, only the Overworld is allowed; any other dimension gets the refusal
		// message at the end of this branch.
		if (!((world.getLevelData().getGameRules().getBoolean(BelbetecModGameRules.DODIMENSIONALTELEPORT)))) {
			if (((entity.level.dimension()) == Level.OVERWORLD)) {
				// getBoolean returns false for a missing key, so a fresh stack records here; the
				// else-if below tests the same flag and is simply the opposite case.
				if (!(itemstack.getOrCreateTag().getBoolean("TabletSet"))) {
					itemstack.getOrCreateTag().putDouble("X", entity.getX());
					itemstack.getOrCreateTag().putDouble("Y", entity.getY());
					itemstack.getOrCreateTag().putDouble("Z", entity.getZ());
					// The bare dimension id, as the rule-on branch stores it, since that branch
					// reads "D" back once the rule is turned on.
					itemstack.getOrCreateTag().putString("D", ("" + entity.level.dimension()).replace("ResourceKey[minecraft:dimension / ", "").replace("]", ""));
					itemstack.getOrCreateTag().putBoolean("TabletSet", (true));
					if (entity instanceof Player _player && !_player.level.isClientSide())
						_player.displayClientMessage(new TextComponent("Tablet Set"), false);
					// For example, at (100.4, 64.0, -20.6) the stack is named "100, 64, -21".
					itemstack.setHoverName(new TextComponent(("" + Math.round(entity.getX())) + ", " + (Math.round(entity.getY()) + ", " + Math.round(entity.getZ()))));
				} else if ((itemstack.getOrCreateTag().getBoolean("TabletSet"))) {
					if (entity instanceof Player _player && !_player.level.isClientSide())
						_player.displayClientMessage(new TextComponent("Teleporting..."), false);
					{
						// A one-off server tick listener. It registers itself on the server side, fires once
						// the tick count reaches waitTicks, and then unregisters itself.
						class DelayedTeleport {
							private int ticks = 0;
							private float waitTicks;
							private LevelAccessor world;

							/**
							 * Registration happens only on the server side; on the client the
							 * listener is never registered, so run never fires there.
							 */
							public void start(LevelAccessor world, int waitTicks) {
								this.waitTicks = waitTicks;
								if (!entity.level.isClientSide())
									MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								// Counting only the END phase gives one increment per server tick,
								// so with waitTicks 20, run fires on the 20th tick after start.
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							private void run() {
								// teleportTo moves the entity on the server. For a player,
								// connection.teleport also sends the new absolute position (the
								// empty set marks no axis as relative) and keeps the current
								// rotation.
								entity.teleportTo((itemstack.getOrCreateTag().getDouble("X")), (itemstack.getOrCreateTag().getDouble("Y")), (itemstack.getOrCreateTag().getDouble("Z")));
								if (entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport((itemstack.getOrCreateTag().getDouble("X")), (itemstack.getOrCreateTag().getDouble("Y")),
											(itemstack.getOrCreateTag().getDouble("Z")), entity.getYRot(), entity.getXRot(), Collections.emptySet());
								// This renews the cooldown on the used item at arrival, 20 ticks
								// after the one set on use.
								if (entity instanceof Player _player)
									_player.getCooldowns().addCooldown((itemstack.getItem()), 100);
								// hurt adds 2 damage and returns true once the damage passes the
								// item's maximum; one item is then consumed and the damage reset,
								// so any remaining item in the stack starts undamaged.
								if (itemstack.hurt(2, new Random(), null)) {
									itemstack.shrink(1);
									itemstack.setDamageValue(0);
								}
								// Unregistering makes the teleport happen once; otherwise ticks
								// stays at or above waitTicks and run would repeat every tick.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}
						// 20 ticks is a one-second delay between the message and the teleport.
						new DelayedTeleport().start(world, 20);
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(new TextComponent("I can't use this here!"), false);
			}
		} else {
			// With the rule on, the tablet can be set and used from any dimension.
			if (!(itemstack.getOrCreateTag().getBoolean("TabletSet"))) {
				itemstack.getOrCreateTag().putDouble("X", entity.getX());
				itemstack.getOrCreateTag().putDouble("Y", entity.getY());
				itemstack.getOrCreateTag().putDouble("Z", entity.getZ());
				// Reduce the ResourceKey text to the bare dimension id for use in a command
				localD = "" + entity.level.dimension();
				localD = (localD.replace("ResourceKey[minecraft:dimension / ", ""));
				localD = (localD.replace("]", ""));
				itemstack.getOrCreateTag().putString("D", localD);
				itemstack.getOrCreateTag().putBoolean("TabletSet", (true));
				if (entity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(new TextComponent("Tablet Set"), false);
				itemstack.setHoverName(new TextComponent(("" + Math.round(entity.getX())) + ", " + (Math.round(entity.getY()) + ", " + Math.round(entity.getZ()))));
			} else if ((itemstack.getOrCreateTag().getBoolean("TabletSet"))) {
				if (entity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(new TextComponent("Teleporting..."), false);
				{
					class DelayedTeleport {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							if (!entity.level.isClientSide())
								MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							// tryParse gives null for a malformed id, in which case the dimension
							// change is skipped and only the coordinate teleport below runs, in
							// the entity's current level.
							ResourceLocation _dimension = ResourceLocation.tryParse(itemstack.getOrCreateTag().getString("D"));
							// The command runs at permission level 4 with output suppressed.
							// "execute in" switches the source to the stored dimension while
							// keeping the use-time position x, y, z, so "tp ~ ~ ~" moves the
							// entity into that dimension at that position. The teleportTo below
							// then places it at the stored coordinates.
							if (world instanceof ServerLevel _level && _dimension != null)
								_level.getServer().getCommands()
										.performCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", new TextComponent(""), _level.getServer(), null)
														.withSuppressedOutput(),
												"/execute in " + _dimension
														+ " run tp " + (entity.getStringUUID() + " ~ ~ ~"));
							entity.teleportTo((itemstack.getOrCreateTag().getDouble("X")), (itemstack.getOrCreateTag().getDouble("Y")), (itemstack.getOrCreateTag().getDouble("Z")));
							if (entity instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((itemstack.getOrCreateTag().getDouble("X")), (itemstack.getOrCreateTag().getDouble("Y")),
										(itemstack.getOrCreateTag().getDouble("Z")), entity.getYRot(), entity.getXRot(), Collections.emptySet());
							// Same durability rule as the Overworld branch: 2 damage per teleport,
							// and one item is consumed when the damage runs out.
							if (itemstack.hurt(2, new Random(), null)) {
								itemstack.shrink(1);
								itemstack.setDamageValue(0);
							}
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}
					new DelayedTeleport().start(world, 20);
				}
			}
		}
	}
}
