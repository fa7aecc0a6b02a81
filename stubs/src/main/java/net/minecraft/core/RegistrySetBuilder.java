// Stand-in for the host: Minecraft's RegistrySetBuilder: runs each registry's bootstrap into one lookup.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class RegistrySetBuilder {
    private final List<Runnable> bootstraps = new ArrayList<>();
    private final Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(() -> bootstrap.run(entries::put));
        return this;
    }

    public Map<ResourceKey<?>, Object> build() {
        entries.clear();
        bootstraps.forEach(Runnable::run);
        return entries;
    }

    /**
     * The provider returned here looks values up directly by key, while Minecraft's patch provider
     * hands out a lookup per registry.
     */
    public HolderLookup.Provider buildPatch(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Object> built = new LinkedHashMap<>(build());
        return new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<T> lookup(ResourceKey<T> key) {
                return built.containsKey(key) ? Optional.of((T) built.get(key)) : base.lookup(key);
            }
        };
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
