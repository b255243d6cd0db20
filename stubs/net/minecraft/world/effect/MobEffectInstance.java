// Stand-in of the host, not the game.
package net.minecraft.world.effect;

public class MobEffectInstance {}
