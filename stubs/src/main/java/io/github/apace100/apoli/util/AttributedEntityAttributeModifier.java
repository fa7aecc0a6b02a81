// Stand-in for the host: Apoli's AttributedEntityAttributeModifier: an attribute and a modifier of it.
package io.github.apace100.apoli.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record AttributedEntityAttributeModifier(Attribute attribute, AttributeModifier modifier) {
    public static final Codec<AttributedEntityAttributeModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Attribute.CODEC.fieldOf("attribute").forGetter(AttributedEntityAttributeModifier::attribute),
            AttributeModifier.CODEC.fieldOf("modifier").forGetter(AttributedEntityAttributeModifier::modifier)
    ).apply(instance, AttributedEntityAttributeModifier::new));
}
