// Stand-in for the host: Apoli's ConfiguredModifier: an operation and its data.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.github.edwinmindcraft.apoli.api.power.ModifierData;
import io.github.edwinmindcraft.apoli.api.power.factory.ModifierOperation;
import net.minecraft.resources.ResourceLocation;

import java.util.List;

public record ConfiguredModifier<T extends ModifierOperation>(T operation, ModifierData data) {
    private static final Codec<List<ConfiguredModifier<?>>> NESTED = new Codec<>() {
        @Override
        public DataResult<JsonElement> write(List<ConfiguredModifier<?>> value) {
            return CODEC.listOf().write(value);
        }

        @Override
        public DataResult<List<ConfiguredModifier<?>>> read(JsonElement json) {
            return CODEC.listOf().read(json);
        }
    };

    public static final Codec<ConfiguredModifier<?>> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ModifierOperation.CODEC.fieldOf("operation").forGetter(ConfiguredModifier::operation),
            Codec.DOUBLE.fieldOf("amount").forGetter(modifier -> modifier.data().value()),
            ResourceLocation.f_135803_.optionalFieldOf("resource").forGetter(modifier -> modifier.data().resource()),
            NESTED.optionalFieldOf("modifier", List.of()).forGetter(modifier -> modifier.data().modifiers())
    ).apply(instance, (operation, amount, resource, modifiers) -> new ConfiguredModifier<>(operation, new ModifierData(amount, resource, modifiers))));
}
