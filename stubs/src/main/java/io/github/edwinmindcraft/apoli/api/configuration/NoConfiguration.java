// Stand-in for the host: Apoli's NoConfiguration, written as no fields.
package io.github.edwinmindcraft.apoli.api.configuration;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

public enum NoConfiguration implements IDynamicFeatureConfiguration {
    INSTANCE;

    public static final Codec<NoConfiguration> CODEC = Codec.of(value -> DataResult.success(new JsonObject()), json -> DataResult.success(INSTANCE));
}
