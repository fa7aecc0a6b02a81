/*
 * Gathers origin-layer definitions as (key, builder) pairs in a shared static list.
 * registerAllOriginLayers builds the single infection_kind layer: an unconditioned list of origin
 * keys plus one entry whose origins are gated by the CAN_BE_TRANSFURRED entity condition. The keys
 * it lists are the ResourceKey constants declared in ChangedOriginsModOrigins, so adding a new
 * origin there means adding its key here too. Nothing removes entries or checks for duplicates, so
 * each call of registerAllOriginLayers appends another pair.
 */
package net.norretro.changed_origins.init;

import com.mojang.datafixers.util.Pair;

import io.github.edwinmindcraft.apoli.api.configuration.NoConfiguration;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredEntityCondition;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;
import io.github.edwinmindcraft.origins.common.registry.OriginRegisters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.norretro.changed_origins.datagen.builders.CustomConditionedOrigin;
import net.norretro.changed_origins.datagen.builders.PartialOriginLayerBuilder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ChangedOriginsModOriginLayers {

    /**
     * Ordered and mutable; keys are not de-duplicated, so registering one key twice leaves two
     * pairs.
     */
    public static final List<Pair<ResourceKey<OriginLayer>, PartialOriginLayerBuilder>> registeredOriginLayer = new ArrayList<>();

    public static final ResourceKey<OriginLayer> INFECTION_KIND = ResourceKey.m_135785_(OriginsDynamicRegistries.LAYERS_REGISTRY, ChangedOriginsMod.resourceLoc("infection_kind"));


    /**
     * Always builds the key in the "changed_origins" namespace; use the ResourceKey overload for
     * any other namespace.
     */
    public static void registerOriginLayer(String name, PartialOriginLayerBuilder builder) {
        ResourceKey<OriginLayer> layerResourceKey = ResourceKey.m_135785_(OriginsDynamicRegistries.LAYERS_REGISTRY, ResourceLocation.fromNamespaceAndPath("changed_origins", name));
        registeredOriginLayer.add(new Pair<>(layerResourceKey, builder));
    }

    public static void registerOriginLayer(ResourceKey<OriginLayer> layerResourceKey, PartialOriginLayerBuilder builder) {
        registeredOriginLayer.add(new Pair<>(layerResourceKey, builder));
    }

    public static void registerAllOriginLayers() {
        // Starts with the Origins EMPTY origin, then appends twelve keys, so the list holds
        // thirteen entries in this order.
        List<ResourceKey<Origin>> normalOrigins = new ArrayList<>(Collections.singleton(OriginRegisters.EMPTY.getKey()));

        normalOrigins.addAll(List.of(
                ChangedOriginsModOrigins.NONE,
                ChangedOriginsModOrigins.START_TRANSFURRED,
                ChangedOriginsModOrigins.TRANSFUR_SWITCHER,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_ANY,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_AQUATIC,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_CAT,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_DRAGON,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_FOX,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_LEOPARD,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_SHARK,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_SPIDER,
                ChangedOriginsModOrigins.ALWAYS_TRANSFURRED_WOLF
        ));

        // Empty at present, so the conditioned entry below carries the condition with no origins
        // attached.
        List<ResourceKey<Origin>> conditionOrigins = new ArrayList<>(List.of(
        ));
        // Builds a configured condition with no settings from the CAN_BE_TRANSFURRED condition
        // type; calling get() requires that condition type to be registered already.
        ConfiguredEntityCondition<?, ?> condition = ChangedOriginsConditions.CAN_BE_TRANSFURRED.get().configure(NoConfiguration.INSTANCE);
        CustomConditionedOrigin conditionedOrigins = new CustomConditionedOrigin().withCondition(condition)
                // Map each ResourceKey<Origin> to its underlying ResourceLocation ID
                .withOrigins(conditionOrigins.stream().map(ResourceKey::m_135782_).toList());


        // Order 1 and EMPTY as the default origin; the EMPTY id is also the first entry of
        // normalOrigins.
        registerOriginLayer(INFECTION_KIND, new PartialOriginLayerBuilder()
                .order(1)
                .name("changed_origins.origin_layer.infection_kind")
                .missingDescription("changed_origins.origin_layer.infection_kind.description")
                .allowRandomUnchoosable(true)
                .allowRandom(true)
                .origins(normalOrigins)
                .originsWithCondition(List.of(conditionedOrigins))
                .defaultOrigin(OriginRegisters.EMPTY.getId()));
    }

}
