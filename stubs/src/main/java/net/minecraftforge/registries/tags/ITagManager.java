// Stand-in for the host: Forge's ITagManager.
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;

@FunctionalInterface
public interface ITagManager<V> {
    ITag<V> getTag(TagKey<V> name);
}
