/*
 * Holds a list of origin ids together with an optional entity condition, filled through chainable
 * with* methods that each return the same instance. CODEC maps it to a record with an optional
 * "condition" field and a required "origins" list. When decoding, a fresh instance is filled
 * through the same withCondition call and list append, so a decoded object looks the same as one
 * built by hand.
 */
package net.norretro.changed_origins.datagen.builders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredEntityCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class CustomConditionedOrigin {

    public List<ResourceLocation> originsIds = new ArrayList<>();

    /**
     * Null means no condition; the codec getter wraps it with Optional.ofNullable, so the
     * "condition" field is left out when encoding.
     */
    public ConfiguredEntityCondition<?, ?> entityCondition = null;

    public CustomConditionedOrigin withCondition(ConfiguredEntityCondition<?, ?> condition) {
        this.entityCondition = condition;
        return this;
    }

    public CustomConditionedOrigin withOrigins(ResourceLocation... origins) {
        // List.of throws NullPointerException on a null element, so a null among the varargs
        // aborts the call before any id is added.
        this.originsIds.addAll(List.of(origins));
        return this;
    }

    public CustomConditionedOrigin withOrigins(Collection<ResourceLocation> origins) {
        this.originsIds.addAll(origins);
        return this;
    }

    public CustomConditionedOrigin withOrigin(ResourceLocation origin) {
        this.originsIds.add(origin);
        return this;
    }

    /**
     * The "origins" field uses fieldOf rather than optionalFieldOf, so decoding fails when it is
     * absent, while a missing "condition" decodes to an empty Optional.
     */
    public static final Codec<CustomConditionedOrigin> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(
                ConfiguredEntityCondition.CODEC.optionalFieldOf("condition").forGetter(builder -> Optional.ofNullable(builder.entityCondition)),
                ResourceLocation.f_135803_.listOf().fieldOf("origins").forGetter(builder -> builder.originsIds)
        ).apply(instance, (condition, origins) -> {
            var builder = new CustomConditionedOrigin();
            // An absent condition leaves entityCondition null, which matches the default of a new
            // instance.
            condition.ifPresent(builder::withCondition);
            builder.originsIds.addAll(origins);
            return builder;
        });
    });

    /**
     * Returns the same list the with* methods append to, not a copy, so callers that change it
     * change what CODEC later encodes.
     */
    public List<ResourceLocation> getOriginsIds() {
        return this.originsIds;
    }

    public ConfiguredEntityCondition<?, ?> getEntityCondition() {
        return this.entityCondition;
    }
}
