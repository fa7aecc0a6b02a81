/*
 * Factory base for data types that implement IPowerData, where save and load simply hand the tag
 * to the data object's own methods, so each data class owns its NBT layout.
 */
package net.norretro.changed_origins.powers;

import com.mojang.serialization.Codec;

import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

import net.minecraft.nbt.CompoundTag;

public abstract class SimpleInstancedPowerFactory<T extends IDynamicFeatureConfiguration, D extends IPowerData> extends InstancedPowerFactory<T, D> {

    protected SimpleInstancedPowerFactory(Codec<T> codec) {
        super(codec);
    }

    @Override
    protected void save(D data, CompoundTag tag)
    {
        data.save(tag);
    }

    @Override
    protected void load(D data, CompoundTag tag)
    {
        data.load(tag);
    }
}
