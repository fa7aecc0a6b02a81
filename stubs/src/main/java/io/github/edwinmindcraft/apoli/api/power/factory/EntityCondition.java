// Stand-in for the host: Apoli's EntityCondition, a condition factory checked against an entity.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.ConditionData;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredEntityCondition;
import net.minecraft.world.entity.Entity;

public abstract class EntityCondition<C extends IDynamicFeatureConfiguration> {
    private final Codec<C> codec;

    protected EntityCondition(Codec<C> codec) {
        this.codec = codec;
    }

    public Codec<C> getCodec() {
        return codec;
    }

    public abstract boolean check(C configuration, Entity entity);

    public ConfiguredEntityCondition<C, EntityCondition<C>> configure(C configuration) {
        return configure(configuration, ConditionData.DEFAULT);
    }

    public ConfiguredEntityCondition<C, EntityCondition<C>> configure(C configuration, ConditionData data) {
        return new ConfiguredEntityCondition<>(this, configuration, data);
    }
}
