// Stand-in for the host: Forge's LoadingModList: the mods in every META-INF/mods.toml on the class path, the host's own
// (minecraft, forge, origins, apoli, calio, changed) and those a run names in the host.mods property.
package net.minecraftforge.fml.loading;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoadingModList {
    /**
     * Only a double-quoted modId at the start of a line under a [[mods]] header is read;
     * single-quoted or inline-table ids, which Forge's TOML parser accepts, are missed.
     */
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static LoadingModList instance;

    private final Set<String> modIds = new LinkedHashSet<>(List.of("minecraft", "forge", "origins", "apoli", "calio", "changed"));

    private LoadingModList() {
        try {
            for (URL url : Collections.list(LoadingModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    String section = "";
                    for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                        if (line.trim().startsWith("[")) section = line.trim();
                        Matcher matcher = MOD_ID.matcher(line);
                        if (section.equals("[[mods]]") && matcher.find()) modIds.add(matcher.group(1));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String extra : System.getProperty("host.mods", "").split(",")) {
            if (!extra.isBlank()) modIds.add(extra.trim());
        }
    }

    public static synchronized LoadingModList get() {
        if (instance == null) instance = new LoadingModList();
        return instance;
    }

    public ModFileInfo getModFileById(String modId) {
        return modIds.contains(modId) ? new ModFileInfo(modId) : null;
    }

    public Set<String> getModIds() {
        return modIds;
    }
}
