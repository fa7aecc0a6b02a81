// Stand-in for the host: Forge's registry: values by id in registration order, and their tags.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();

    ForgeRegistry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        values.put(id, value);
        return value;
    }

    public void bindTag(TagKey<T> tag, Collection<T> members) {
        tags.put(tag, new LinkedHashSet<>(members));
    }

    @Override
    public T getValue(ResourceLocation id) {
        // An unknown id gives null, where Forge gives a defaulted registry's default value, such
        // as air for items.
        return values.get(id);
    }

    @Override
    public ResourceLocation getKey(T value) {
        // An unregistered value gives null, where Forge gives a defaulted registry's default key.
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public java.util.Set<ResourceLocation> getKeys() {
        return values.keySet();
    }

    @Override
    public Collection<T> getValues() {
        return values.values();
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    @Override
    public ITagManager<T> tags() {
        return tag -> new ITag<>() {
            private final List<T> members = List.copyOf(tags.getOrDefault(tag, Set.of()));

            @Override
            public boolean contains(T value) {
                return members.contains(value);
            }

            @Override
            public Optional<T> getRandomElement(net.minecraft.util.RandomSource random) {
                return members.isEmpty() ? Optional.empty() : Optional.of(members.get(random.m_188503_(members.size())));
            }
        };
    }
}
