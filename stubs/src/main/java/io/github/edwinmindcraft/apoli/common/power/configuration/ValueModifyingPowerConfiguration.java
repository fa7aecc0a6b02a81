// Stand-in for the host: Apoli's ValueModifyingPowerConfiguration: the modifiers a value-modifying power applies.
package io.github.edwinmindcraft.apoli.common.power.configuration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.configuration.ListConfiguration;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredModifier;

public record ValueModifyingPowerConfiguration(ListConfiguration<ConfiguredModifier<?>> modifiers) implements IDynamicFeatureConfiguration {
    public static final Codec<ValueModifyingPowerConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ListConfiguration.field(ConfiguredModifier.CODEC, "modifier").forGetter(ValueModifyingPowerConfiguration::modifiers)
    ).apply(instance, ValueModifyingPowerConfiguration::new));
}
