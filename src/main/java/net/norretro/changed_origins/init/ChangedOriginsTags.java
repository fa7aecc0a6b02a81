/*
 * Holds the tag keys this mod looks up: one origin tag in the Origins dynamic registry and eight
 * species tags in Changed's transfur variant registry, all in the changed_origins namespace. The
 * keys only name tags. Their contents come from data, such as the files TFTagsProvider writes for
 * the species tags.
 */
package net.norretro.changed_origins.init;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.tags.TagKey;

public class ChangedOriginsTags {

    public static class Origins {
        /**
         * Origins in this tag may be transfurred even though they use the player.
         */
        public static final TagKey<Origin> OVERRIDE_TRANSFURABLE_CHECK = TagKey.m_203882_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("override_transfurable_check"));
    }

    /**
     * Species tags of Changed's transfur variants.
     */
    public static class TransfurTypes {
        public static final TagKey<TransfurVariant<?>> AQUATIC_LIKE = create("aquatic_like");
        public static final TagKey<TransfurVariant<?>> CAT_LIKE = create("cat_like");
        public static final TagKey<TransfurVariant<?>> DRAGON_LIKE = create("dragon_like");
        public static final TagKey<TransfurVariant<?>> FOX_LIKE = create("fox_like");
        public static final TagKey<TransfurVariant<?>> LEOPARD_LIKE = create("leopard_like");
        public static final TagKey<TransfurVariant<?>> SHARK_LIKE = create("shark_like");
        public static final TagKey<TransfurVariant<?>> SPIDER_LIKE = create("spider_like");
        public static final TagKey<TransfurVariant<?>> WOLF_LIKE = create("wolf_like");

        private static TagKey<TransfurVariant<?>> create(String name) {
            // ChangedRegistry.TRANSFUR_VARIANT.get() runs during class initialisation, so the
            // first use of TransfurTypes must come after that registry exists, or initialisation
            // fails.
            return TagKey.m_203882_(ChangedRegistry.TRANSFUR_VARIANT.get().getRegistryKey(), ChangedOriginsMod.resourceLoc(name));
        }
    }
}
