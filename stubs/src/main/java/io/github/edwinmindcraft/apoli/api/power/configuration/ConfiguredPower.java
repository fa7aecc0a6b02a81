// Stand-in for the host: Apoli's ConfiguredPower, written as its factory's "type", its configuration's fields and its data's.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.PowerData;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

public final class ConfiguredPower<C extends IDynamicFeatureConfiguration, F extends PowerFactory<C>> {
    public static final Codec<ConfiguredPower<?, ?>> CODEC = Codec.of(power -> power.write(), json -> {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) return DataResult.error(() -> "No power type in " + json);
        PowerFactory<?> factory = ApoliRegistries.POWER_FACTORIES.getValue(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString()));
        if (factory == null) return DataResult.error(() -> "Unknown power type in " + json);
        return read(factory, json);
    });
    public static final PowerSet CODEC_SET = new PowerSet();

    private final F factory;
    private final C configuration;
    private final PowerData data;
    private ResourceLocation registryName;

    public ConfiguredPower(F factory, C configuration, PowerData data) {
        this.factory = factory;
        this.configuration = configuration;
        this.data = data;
    }

    public F getFactory() {
        return factory;
    }

    public C getConfiguration() {
        return configuration;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public void setRegistryName(ResourceLocation registryName) {
        this.registryName = registryName;
    }

    /** The power's data in the container, under the power's id, made by the supplier the first time. */
    public <T> T getPowerData(IPowerContainer container, Supplier<? extends T> supplier) {
        return container.getPowerData(this, supplier);
    }

    public boolean isActive(Entity entity) {
        return data.conditions().stream().allMatch(condition -> condition.check(entity));
    }

    public boolean canTick(Entity entity) {
        return factory.canTick(this, entity);
    }

    public void tick(Entity entity) {
        factory.tick(this, entity);
    }

    public void onGained(Entity entity) {
        factory.onGained(this, entity);
    }

    public void onAdded(Entity entity) {
        factory.onAdded(this, entity);
    }

    public void onRemoved(Entity entity) {
        factory.onRemoved(this, entity);
    }

    public void onLost(Entity entity) {
        factory.onLost(this, entity);
    }

    public void onRespawn(Entity entity) {
        factory.onRespawn(this, entity);
    }

    public void serialize(IPowerContainer container, CompoundTag tag) {
        factory.serialize(this, container, tag);
    }

    public void deserialize(IPowerContainer container, CompoundTag tag) {
        factory.deserialize(this, container, tag);
    }

    private DataResult<JsonElement> write() {
        return factory.getCodec().write(configuration).flatMap(fields -> PowerData.CODEC.write(data).map(dataFields -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", ApoliRegistries.POWER_FACTORIES.getKey(factory).toString());
            fields.getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
            dataFields.getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
            return json;
        }));
    }

    private static <C extends IDynamicFeatureConfiguration> DataResult<ConfiguredPower<?, ?>> read(PowerFactory<C> factory, JsonElement json) {
        return factory.getCodec().read(json).flatMap(configuration -> PowerData.CODEC.read(json).map(data -> factory.configure(configuration, data)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfiguredPower<?, ?> power && power.factory == factory && power.configuration.equals(configuration) && power.data.equals(data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(factory, configuration, data);
    }

    /** The powers of an origin, as lists of powers. */
    public static final class PowerSet {
        public Codec<List<HolderSet<ConfiguredPower<?, ?>>>> set() {
            Codec<HolderSet<ConfiguredPower<?, ?>>> holders = CODEC.listOf().xmap(
                    powers -> new HolderSet<>(powers.stream().map(power -> Holder.<ConfiguredPower<?, ?>>direct(power)).toList()),
                    holderSet -> holderSet.contents().stream().<ConfiguredPower<?, ?>>map(Holder::value).toList());
            return holders.listOf();
        }
    }
}
