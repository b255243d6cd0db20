package net.belbetec;

import net.minecraftforge.fml.common.Mod;

/**
 * The class Forge constructs: the mod's start. Its other classes register themselves through
 * {@code @Mod.EventBusSubscriber}.
 */
@Mod("belbetec")
public class BelbetecMod {
}
