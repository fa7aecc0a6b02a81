// Stand-in for the host: Forge's ITag.
package net.minecraftforge.registries.tags;

import net.minecraft.util.RandomSource;

import java.util.Optional;

public interface ITag<V> {
    boolean contains(V value);

    Optional<V> getRandomElement(RandomSource random);
}
