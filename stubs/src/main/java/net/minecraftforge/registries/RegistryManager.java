// Stand-in for the host: Forge's RegistryManager: every registry by its key.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryManager {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> ForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        // An unknown key quietly gets a new empty registry rather than null as in Forge.
        return (ForgeRegistry<T>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<T>>) key));
    }

    public static <T> ForgeRegistry<T> create(String name) {
        return get(ResourceKey.<T>createRegistryKey(ResourceLocation.parse(name)));
    }
}
