// Stand-in for the host: Apoli's PowerFactory: what a power does when gained, added, ticked, removed, lost or respawned.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.PowerData;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public abstract class PowerFactory<C extends IDynamicFeatureConfiguration> {
    private final Codec<C> codec;

    protected PowerFactory(Codec<C> codec) {
        this.codec = codec;
    }

    public Codec<C> getCodec() {
        return codec;
    }

    public ConfiguredPower<C, PowerFactory<C>> configure(C configuration, PowerData data) {
        return new ConfiguredPower<>(this, configuration, data);
    }

    public boolean canTick(ConfiguredPower<C, ?> configuration, Entity entity) {
        return false;
    }

    public void tick(ConfiguredPower<C, ?> configuration, Entity entity) {
        tick(configuration.getConfiguration(), entity);
    }

    protected void tick(C configuration, Entity entity) {
    }

    public void onGained(ConfiguredPower<C, ?> configuration, Entity entity) {
        onGained(configuration.getConfiguration(), entity);
    }

    protected void onGained(C configuration, Entity entity) {
    }

    public void onAdded(ConfiguredPower<C, ?> configuration, Entity entity) {
        onAdded(configuration.getConfiguration(), entity);
    }

    protected void onAdded(C configuration, Entity entity) {
    }

    public void onRemoved(ConfiguredPower<C, ?> configuration, Entity entity) {
        onRemoved(configuration.getConfiguration(), entity);
    }

    protected void onRemoved(C configuration, Entity entity) {
    }

    public void onLost(ConfiguredPower<C, ?> configuration, Entity entity) {
        onLost(configuration.getConfiguration(), entity);
    }

    protected void onLost(C configuration, Entity entity) {
    }

    public void onRespawn(ConfiguredPower<C, ?> configuration, Entity entity) {
        onRespawn(configuration.getConfiguration(), entity);
    }

    protected void onRespawn(C configuration, Entity entity) {
    }

    public void serialize(ConfiguredPower<C, ?> configuration, IPowerContainer container, CompoundTag tag) {
    }

    public void deserialize(ConfiguredPower<C, ?> configuration, IPowerContainer container, CompoundTag tag) {
    }
}
