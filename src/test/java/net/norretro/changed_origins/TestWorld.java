package net.norretro.changed_origins;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

/**
 * The game as the program starts it: the data pack written once per JVM by runData, and a fresh
 * world with one player for each test.
 */
public final class TestWorld {
	private static Path pack;

	public static synchronized Path pack() {
		if (pack == null) {
			try {
				pack = Files.createTempDirectory("changed_origins-pack");
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			ModLoader.runData(pack);
		}
		return pack;
	}

	public static MinecraftServer world(String... commands) {
		MinecraftServer world = new MinecraftServer(pack());
		run(world, commands);
		return world;
	}

	/** Runs the commands and returns what the last one answered. */
	public static String run(MinecraftServer world, String... commands) {
		String answer = "";
		for (String command : commands) answer = world.execute(command);
		return answer;
	}

	public static TransfurVariantInstance<?> form(MinecraftServer world) {
		return ProcessTransfur.getPlayerTransfurVariant(world.player);
	}

	public static TransfurVariantInstance<?> clientForm(MinecraftServer world) {
		return ProcessTransfur.getPlayerTransfurVariant(world.clientPlayer);
	}
}
