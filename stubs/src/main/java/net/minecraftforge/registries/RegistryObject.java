// Stand-in for the host: Forge's RegistryObject: an id whose value is there once its registry is filled.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    private T value;

    RegistryObject(ResourceKey<T> key) {
        this.key = key;
    }

    /** A value registered by the host itself, there from the start. */
    public static <R, T extends R> RegistryObject<T> builtin(ForgeRegistry<R> registry, ResourceLocation id, T value) {
        RegistryObject<T> object = new RegistryObject<>(new ResourceKey<>(registry.getRegistryKey().m_135782_(), id));
        object.value = registry.register(id, value);
        return object;
    }

    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + key.m_135782_());
        return value;
    }

    public ResourceLocation getId() {
        return key.m_135782_();
    }

    public ResourceKey<T> getKey() {
        return key;
    }
}
