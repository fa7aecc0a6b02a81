// Stand-in for the host: Apoli's AttributeConfiguration: attribute modifiers and whether health is updated.
package io.github.edwinmindcraft.apoli.common.power.configuration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.github.apace100.apoli.util.AttributedEntityAttributeModifier;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.configuration.ListConfiguration;

public record AttributeConfiguration(ListConfiguration<AttributedEntityAttributeModifier> modifiers, boolean updateHealth) implements IDynamicFeatureConfiguration {
    public static final Codec<AttributeConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ListConfiguration.field(AttributedEntityAttributeModifier.CODEC, "modifiers").forGetter(AttributeConfiguration::modifiers),
            Codec.BOOL.optionalFieldOf("update_health", true).forGetter(AttributeConfiguration::updateHealth)
    ).apply(instance, AttributeConfiguration::new));
}
