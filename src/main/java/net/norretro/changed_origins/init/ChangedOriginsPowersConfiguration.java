/*
 * Records that describe how transfur-related powers are set up in data, each with a codec that
 * turns JSON or NBT into the record. VariantConfig picks a transfur variant by tag and/or id.
 * TransfurredConfig adds a remain flag, and its two factories differ only in that flag.
 * TransfurVariantConfig carries only an optional variant id. ToggleTransfurVariantConfig adds the
 * key that triggers the toggle.
 */
package net.norretro.changed_origins.init;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.IActivePower;

import java.util.Optional;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ChangedOriginsPowersConfiguration {

    //configuration
    public record VariantConfig(
            Optional<TagKey<TransfurVariant<?>>> tag,
            Optional<ResourceLocation> variant
    ) implements IDynamicFeatureConfiguration {
        /**
         * Neither field is required, so a config with both "tag" and "variant" missing decodes
         * without error and its consumer must cope with two empty Optionals.
         */
        public static final Codec<VariantConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                TagKey.m_203877_(ChangedRegistry.TRANSFUR_VARIANT.get().getRegistryKey()).optionalFieldOf("tag").forGetter(VariantConfig::tag),
                ResourceLocation.f_135803_.optionalFieldOf("variant").forGetter(VariantConfig::variant)
        ).apply(instance, VariantConfig::new));
    }

    public record TransfurredConfig(Optional<TagKey<TransfurVariant<?>>> tag,
                                    Optional<ResourceLocation> variant,
                                    boolean remain) implements IDynamicFeatureConfiguration {
        /**
         * "remain" defaults to false when absent, so {"variant": "x:y"} decodes as remain=false,
         * the same value startTransfurred produces.
         */
        public static final Codec<TransfurredConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                TagKey.m_203877_(ChangedRegistry.TRANSFUR_VARIANT.get().getRegistryKey()).optionalFieldOf("tag").forGetter(TransfurredConfig::tag),
                ResourceLocation.f_135803_.optionalFieldOf("variant").forGetter(TransfurredConfig::variant),
                Codec.BOOL.optionalFieldOf("remain", false).forGetter(TransfurredConfig::remain)
        ).apply(instance, TransfurredConfig::new));

        /**
         * Sets remain to true; a null tag or variant becomes an empty Optional rather than
         * failing.
         */
        public static TransfurredConfig alwaysTransfurred(@org.jetbrains.annotations.Nullable("let null for a empty value") TagKey<TransfurVariant<?>> tag,
                                                          @org.jetbrains.annotations.Nullable("let null for a empty value") ResourceLocation variant) {
            return new TransfurredConfig(Optional.ofNullable(tag), Optional.ofNullable(variant), true);
        }

        /**
         * Same as alwaysTransfurred except remain is false.
         */
        public static TransfurredConfig startTransfurred(@org.jetbrains.annotations.Nullable("let null for a empty value") TagKey<TransfurVariant<?>> tag,
                                                         @org.jetbrains.annotations.Nullable("let null for a empty value") ResourceLocation variant) {
            return new TransfurredConfig(Optional.ofNullable(tag), Optional.ofNullable(variant), false);
        }
    }

    public record TransfurVariantConfig(Optional<ResourceLocation> variant) implements IDynamicFeatureConfiguration {

        public static final Codec<TransfurVariantConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.f_135803_.optionalFieldOf("variant").forGetter(TransfurVariantConfig::variant)
        ).apply(instance, TransfurVariantConfig::new));
    }

    public record ToggleTransfurVariantConfig(Optional<ResourceLocation> variant, IActivePower.Key key) implements IDynamicFeatureConfiguration {

        /**
         * A missing "key" falls back to IActivePower.Key.PRIMARY, so a config with only a variant
         * is bound to the primary key.
         */
        public static final Codec<ToggleTransfurVariantConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.f_135803_.optionalFieldOf("variant").forGetter(ToggleTransfurVariantConfig::variant),
                IActivePower.Key.CODEC.optionalFieldOf("key", IActivePower.Key.PRIMARY).forGetter(ToggleTransfurVariantConfig::key)
        ).apply(instance, ToggleTransfurVariantConfig::new));
    }

}
