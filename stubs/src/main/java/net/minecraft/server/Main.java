// Stand-in for the host: the game's entry point (started by the Launcher). "start" loads the mod;
// "data DIR" runs the data generation into DIR; "console [DIR]" plays in a world made from the data
// pack in DIR (generated first into a temporary folder when no DIR is given), one command a line.
package net.minecraft.server;

import net.minecraftforge.fml.ModLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

public class Main {
    public static void main(String[] args) throws IOException {
        String mode = args.length > 0 ? args[0] : "start";
        switch (mode) {
            case "start" -> ModLoader.load();
            case "data" -> ModLoader.runData(Path.of(args.length > 1 ? args[1] : "generated"));
            case "console" -> console(args.length > 1 ? Path.of(args[1]) : null);
            default -> System.err.println("Unknown mode " + mode + "; use start, data DIR or console [DIR]");
        }
    }

    private static void console(Path pack) throws IOException {
        if (pack == null) {
            pack = Files.createTempDirectory("changed_origins-pack");
            ModLoader.runData(pack);
        }
        MinecraftServer server = new MinecraftServer(pack);
        System.out.println("The player has joined. Commands: origin <layer> <origin>, power grant|revoke <power>, tick [n], key <name>, use [variant], die, relog, status");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            System.out.println(server.execute(line));
        }
    }
}
