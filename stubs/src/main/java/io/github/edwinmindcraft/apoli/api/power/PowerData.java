// Stand-in for the host: Apoli's PowerData: a power's conditions, priority, name and description.
package io.github.edwinmindcraft.apoli.api.power;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredEntityCondition;

import java.util.ArrayList;
import java.util.List;

public record PowerData(List<ConfiguredEntityCondition<?, ?>> conditions, int priority, String name, String description) {
    /**
     * This stub stores conditions under "conditions" and has no "hidden" field. Apoli's power JSON
     * names its entity condition "condition" and also accepts a "hidden" flag.
     */
    public static final Codec<PowerData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ConfiguredEntityCondition.CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(PowerData::conditions),
            Codec.INT.optionalFieldOf("loading_priority", 0).forGetter(PowerData::priority),
            Codec.STRING.optionalFieldOf("name", "").forGetter(PowerData::name),
            Codec.STRING.optionalFieldOf("description", "").forGetter(PowerData::description)
    ).apply(instance, PowerData::new));

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<ConfiguredEntityCondition<?, ?>> conditions = new ArrayList<>();
        private int priority;
        private String name = "";
        private String description = "";

        public Builder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder addCondition(ConfiguredEntityCondition<?, ?> condition) {
            conditions.add(condition);
            return this;
        }

        public PowerData build() {
            return new PowerData(List.copyOf(conditions), priority, name, description);
        }
    }
}
