/*
 * Registers a boolean game rule named doDimensionalTeleport in the misc category, on by default;
 * the spawn tablet procedure reads it on use.
 */
package net.belbetec.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BelbetecModGameRules {

    public static final GameRules.Key<GameRules.BooleanValue> DODIMENSIONALTELEPORT =
        GameRules.register("doDimensionalTeleport", GameRules.Category.MISC, GameRules.BooleanValue.create(true));

}
