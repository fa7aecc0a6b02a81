// Stand-in for the host: Apoli's ConfiguredEntityCondition, written as its factory's "type", its fields and "inverted".
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.ConditionData;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import net.minecraft.world.entity.Entity;

public record ConfiguredEntityCondition<C extends IDynamicFeatureConfiguration, F extends EntityCondition<C>>(F factory, C configuration, ConditionData data) {
    public static final Codec<ConfiguredEntityCondition<?, ?>> CODEC = Codec.of(ConfiguredEntityCondition::encode, json -> {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) return DataResult.error(() -> "No condition type in " + json);
        EntityCondition<?> factory = ApoliRegistries.ENTITY_CONDITION.getValue(net.minecraft.resources.ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString()));
        if (factory == null) return DataResult.error(() -> "Unknown condition type in " + json);
        return decode(factory, json.getAsJsonObject());
    });

    public boolean check(Entity entity) {
        return factory.check(configuration, entity) != data.inverted();
    }

    private static DataResult<JsonElement> encode(ConfiguredEntityCondition<?, ?> condition) {
        return condition.write();
    }

    private DataResult<JsonElement> write() {
        return factory.getCodec().write(configuration).map(fields -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", ApoliRegistries.ENTITY_CONDITION.getKey(factory).toString());
            fields.getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
            if (data.inverted()) json.addProperty("inverted", true);
            return json;
        });
    }

    private static <C extends IDynamicFeatureConfiguration> DataResult<ConfiguredEntityCondition<?, ?>> decode(EntityCondition<C> factory, JsonObject json) {
        boolean inverted = json.has("inverted") && json.get("inverted").getAsBoolean();
        return factory.getCodec().read(json).map(configuration -> factory.configure(configuration, new ConditionData(inverted)));
    }
}
