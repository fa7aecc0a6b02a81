// Stand-in for the host: the game's entry point (started by the Launcher): "start" loads the mod, "data DIR" runs the
// data generation into DIR.
package net.minecraft.server;

import net.minecraftforge.fml.ModLoader;

import java.nio.file.Path;

public class Main {
    public static void main(String[] args) {
        String mode = args.length > 0 ? args[0] : "start";
        switch (mode) {
            case "start" -> ModLoader.load();
            case "data" -> ModLoader.runData(Path.of(args.length > 1 ? args[1] : "generated"));
            default -> System.err.println("Unknown mode " + mode + "; use start or data DIR");
        }
    }
}
