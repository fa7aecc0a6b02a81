// Stand-in for the host: Apoli's ConditionedAttributeConfiguration: attribute modifiers applied while the power is active.
package io.github.edwinmindcraft.apoli.common.power.configuration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

public record ConditionedAttributeConfiguration(AttributeConfiguration attribute, int tickRate) implements IDynamicFeatureConfiguration {
    public static final Codec<ConditionedAttributeConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            AttributeConfiguration.CODEC.fieldOf("attribute").forGetter(ConditionedAttributeConfiguration::attribute),
            Codec.INT.optionalFieldOf("tick_rate", 20).forGetter(ConditionedAttributeConfiguration::tickRate)
    ).apply(instance, ConditionedAttributeConfiguration::new));
}
