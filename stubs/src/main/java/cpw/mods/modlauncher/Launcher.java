// Stand-in for the host: ModLauncher's entry point. "--mixin.config NAME" names a Mixin config, as ForgeGradle passes it;
// "--mod ID" names one more loaded mod. The rest of the arguments go to the host's main class, which
// the transforming loader defines.
package cpw.mods.modlauncher;

import java.util.ArrayList;
import java.util.List;

public class Launcher {
    public static void main(String[] args) throws Exception {
        List<String> configs = new ArrayList<>();
        List<String> mods = new ArrayList<>();
        List<String> rest = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--mixin.config") && i + 1 < args.length) configs.add(args[++i]);
            else if (args[i].equals("--mod") && i + 1 < args.length) mods.add(args[++i]);
            else rest.add(args[i]);
        }
        System.setProperty("host.mixin.configs", String.join(",", configs));
        System.setProperty("host.mods", String.join(",", mods));
        Class.forName("net.minecraft.server.Main", true, ClassLoader.getSystemClassLoader())
                .getMethod("main", String[].class).invoke(null, (Object) rest.toArray(String[]::new));
    }
}
