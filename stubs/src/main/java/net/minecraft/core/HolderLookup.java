// Stand-in for the host: Minecraft's HolderLookup; the stand-in's provider looks values up by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface HolderLookup {
    interface Provider {
        <T> Optional<T> lookup(ResourceKey<T> key);
    }
}
