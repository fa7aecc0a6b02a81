// Stand-in for the host: Apoli's IActivePower: a power used by pressing its key.
package io.github.edwinmindcraft.apoli.api.power;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import net.minecraft.world.entity.Entity;

public interface IActivePower<C extends IDynamicFeatureConfiguration> {
    void activate(ConfiguredPower<C, ?> configuration, Entity entity);

    Key getKey(ConfiguredPower<C, ?> configuration, Entity entity);

    record Key(String key, boolean continuous) {
        public static final Key PRIMARY = new Key("key.origins.primary_active", false);
        /**
         * In this stub "key" is a required field. Apoli treats it as optional and defaults it to
         * the primary active key.
         */
        public static final Codec<Key> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.fieldOf("key").forGetter(Key::key),
                Codec.BOOL.optionalFieldOf("continuous", false).forGetter(Key::continuous)
        ).apply(instance, Key::new));
    }
}
