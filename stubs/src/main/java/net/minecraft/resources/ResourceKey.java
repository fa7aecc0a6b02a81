// Stand-in for the host: Minecraft's ResourceKey, an id within a registry.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;

/**
 * Keys compare by value as a record here, while Minecraft interns each key so that equal keys are
 * one object.
 */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation id) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id) {
        return new ResourceKey<>(registryKey.id, id);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation name) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "root"), name);
    }

    public static <T> Codec<ResourceKey<T>> m_195966_(ResourceKey<? extends Registry<T>> registryKey) {
        return ResourceLocation.f_135803_.xmap(id -> m_135785_(registryKey, id), ResourceKey::m_135782_);
    }

    public ResourceLocation m_135782_() {
        return id;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + id + "]";
    }
}
