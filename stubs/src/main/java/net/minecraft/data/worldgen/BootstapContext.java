// Stand-in for the host: Minecraft's BootstapContext, where a registry bootstrap puts its entries.
package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

@FunctionalInterface
public interface BootstapContext<T> {
    void m_255272_(ResourceKey<T> key, T value);
}
