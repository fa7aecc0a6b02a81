/*
 * Base for power factories whose configured powers carry per-container data of type D. The data is
 * fetched from the entity's power container through getData, and serialize and deserialize pass
 * that same data object to the abstract save and load hooks. Subclasses therefore decide only how
 * D maps to and from NBT, not where the data is kept.
 */
package net.norretro.changed_origins.powers;

import com.mojang.serialization.Codec;

import io.github.edwinmindcraft.apoli.api.ApoliAPI;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public abstract class InstancedPowerFactory<T extends IDynamicFeatureConfiguration, D> extends PowerFactory<T> implements IInstancedPower<D> {
    protected InstancedPowerFactory(Codec<T> codec) {
        super(codec);
    }

    /**
     * Convenience lookup from an entity: resolves its power container through ApoliAPI, then
     * fetches or creates the data for this power.
     */
    protected D data(ConfiguredPower<T, ?> power, Entity entity)
    {
        IPowerContainer container = ApoliAPI.getPowerContainer(entity);
        return getData(power, container);
    }

    @Override
    public void serialize(ConfiguredPower<T, ?> power, IPowerContainer container, CompoundTag tag)
    {
        save(getData(power, container), tag);
    }

    @Override
    public void deserialize(ConfiguredPower<T, ?> power, IPowerContainer container, CompoundTag tag)
    {
        load(getData(power, container), tag);
    }

    protected abstract void save(D data, CompoundTag tag);
    protected abstract void load(D data, CompoundTag tag);
}
