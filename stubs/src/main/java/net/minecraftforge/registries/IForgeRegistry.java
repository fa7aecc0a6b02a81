// Stand-in for the host: Forge's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

import java.util.Collection;

/**
 * Forge's interface also declares register and containsKey, which this stub leaves out.
 */
public interface IForgeRegistry<T> {
    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);

    Collection<T> getValues();

    ITagManager<T> tags();

    ResourceKey<Registry<T>> getRegistryKey();
}
