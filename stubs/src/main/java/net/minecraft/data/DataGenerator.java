// Stand-in for the host: Minecraft's DataGenerator: holds the providers added and runs them one after another.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) {
        this.output = new PackOutput(root);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public List<String> run() {
        List<String> names = new ArrayList<>();
        for (DataProvider provider : providers) {
            // Uses NO_CACHE here, while Minecraft writes through a hash cache that skips unchanged
            // files.
            provider.m_213708_(CachedOutput.NO_CACHE).join();
            names.add(provider.m_6055_());
        }
        return names;
    }
}
