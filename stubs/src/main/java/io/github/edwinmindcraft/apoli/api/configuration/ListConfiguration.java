// Stand-in for the host: Apoli's ListConfiguration, a list of configured entries.
package io.github.edwinmindcraft.apoli.api.configuration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

import java.util.List;

public record ListConfiguration<T>(List<T> entries) implements IDynamicFeatureConfiguration {
    @SafeVarargs
    public static <T> ListConfiguration<T> of(T... entries) {
        return new ListConfiguration<>(List.of(entries));
    }

    public static <T> MapCodec<ListConfiguration<T>> field(Codec<T> codec, String name) {
        return codec.listOf().optionalFieldOf(name, List.of()).xmap(ListConfiguration::new, ListConfiguration::entries);
    }
}
