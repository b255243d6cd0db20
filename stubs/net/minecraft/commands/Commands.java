// Stand-in of the host, not the game.
package net.minecraft.commands;

import java.util.regex.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class Commands {
	static final Pattern TP = Pattern.compile("/execute in (\\S+) run tp (\\S+) ~ ~ ~");

	/**
	 * Runs only the execute-in-dimension tp form here; Minecraft parses any command.
	 */
	public int performCommand(CommandSourceStack s, String command) {
		System.out.println("[command] " + command);
		Matcher m = TP.matcher(command);
		ResourceLocation d = m.matches() && s.permission() >= 2 ? ResourceLocation.tryParse(m.group(1)) : null;
		ServerLevel l = d == null ? null : s.server().getLevel(ResourceKey.create(d));
		for (ServerPlayer p : s.server().players)
			if (l != null && (p.name.equals(m.group(2)) || p.getStringUUID().equals(m.group(2)))) {
				p.teleportTo(l, p.getX(), p.getY(), p.getZ(), p.getYRot(), p.getXRot());
				return 1;
			}
		System.out.println("[command] failed");
		return 0;
	}
}
