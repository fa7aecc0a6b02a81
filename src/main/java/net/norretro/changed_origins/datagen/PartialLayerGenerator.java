/*
 * Builds and reads partial origin layer data through two codecs that share the same optional layer
 * fields and differ only in the shape of the "origins" list. CODEC writes origins as a set of
 * resource locations, while HYBRID_CODEC writes a list whose entries are either conditioned
 * origins or plain origin keys. On decode, each codec passes its values by position to createLayer
 * or createHybridLayer, which copy the values into a fresh PartialOriginLayerBuilder. On encode,
 * the getters read the builder's nullable fields and wrap them in Optional, so unset fields are
 * left out. fromGuiTitle turns a full GUI title into its partial form using
 * PartialOriginGenerator's component conversion.
 */
package net.norretro.changed_origins.datagen;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.edwinmindcraft.origins.api.data.PartialGuiTitle;
import io.github.edwinmindcraft.origins.api.origin.ConditionedOrigin;
import io.github.edwinmindcraft.origins.api.origin.GuiTitle;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import net.norretro.changed_origins.datagen.builders.CustomConditionedOrigin;
import net.norretro.changed_origins.datagen.builders.PartialOriginLayerBuilder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only static codecs and converters, with no instance state.
 */
public class PartialLayerGenerator {

    // A single entry of a hybrid layer: either a conditioned origin or a plain origin key
    private static final Codec<Either<CustomConditionedOrigin, ResourceKey<Origin>>> INDIVIDUAL_HYBRID_CODEC = Codec.either(CustomConditionedOrigin.CODEC, ResourceKey.m_195966_(OriginsDynamicRegistries.ORIGINS_REGISTRY));

    /**
     * The field order in this group fixes the argument order of createHybridLayer. Fields with a
     * default (replace, replace_exclude_random, loading_priority and the two lists) reach the
     * factory as plain values, and DataFixerUpper omits them on encode when they equal that
     * default, so replace false or an empty list is never written.
     */
    public static final Codec<PartialOriginLayerBuilder> HYBRID_CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.optionalFieldOf("order").forGetter(x -> Optional.ofNullable(x.order)),
                    INDIVIDUAL_HYBRID_CODEC.listOf().optionalFieldOf("origins", List.of()).forGetter(x -> {
                        // Encoding rebuilds the mixed list from the builder's two separate
                        // collections, so every conditioned entry is written before every plain
                        // key; for example, conditioned A, plain B and conditioned C come out as
                        // A, C, B.
                        List<Either<CustomConditionedOrigin, ResourceKey<Origin>>> list = new ArrayList<>();
                        // Conditioned entries go on the left because Codec.either tries the left
                        // codec first on decode and falls back to the plain key codec only when
                        // that fails.
                        x.originsWithCondition.forEach(c -> list.add(Either.left(c)));
                        x.origins.forEach(k -> list.add(Either.right(k)));
                        return list;
                    }),
                    Codec.BOOL.optionalFieldOf("enabled").forGetter(x -> Optional.ofNullable(x.enabled)),
                    Codec.BOOL.optionalFieldOf("replace", false).forGetter(x -> x.replace),
                    Codec.STRING.optionalFieldOf("name").forGetter(x -> Optional.ofNullable(x.name)),
                    Codec.STRING.optionalFieldOf("missing_name").forGetter(x -> Optional.ofNullable(x.missingName)),
                    Codec.STRING.optionalFieldOf("missing_description").forGetter(x -> Optional.ofNullable(x.missingDescription)),
                    Codec.BOOL.optionalFieldOf("allow_random").forGetter(x -> Optional.ofNullable(x.allowRandom)),
                    Codec.BOOL.optionalFieldOf("allow_random_unchoosable").forGetter(x -> Optional.ofNullable(x.allowRandomUnchoosable)),
                    ResourceLocation.f_135803_.listOf().optionalFieldOf("exclude_random", List.of()).forGetter(x -> new ArrayList<>(x.excludeRandom)),
                    Codec.BOOL.optionalFieldOf("replace_exclude_random", false).forGetter(x -> x.replaceExcludeRandom),
                    ResourceLocation.f_135803_.optionalFieldOf("default_origin").forGetter(x -> Optional.ofNullable(x.defaultOrigin)),
                    Codec.BOOL.optionalFieldOf("auto_choose").forGetter(x -> Optional.ofNullable(x.autoChoose)),
                    Codec.INT.optionalFieldOf("loading_priority", 0).forGetter(x -> x.loadingPriority),
                    Codec.BOOL.optionalFieldOf("hidden").forGetter(x -> Optional.ofNullable(x.hidden)),
                    PartialGuiTitleGenerator.CODEC.optionalFieldOf("gui_title").forGetter(x -> Optional.ofNullable(x.title))
            ).apply(instance, PartialLayerGenerator::createHybridLayer)
    );

    /**
     * The getter here reads only x.origins, so conditioned origins held by the builder are not
     * written by this codec. The origins and exclude_random lists pass through a HashSet both
     * ways, which drops duplicates and fixes no order, so [a, b, a] decodes to two entries and may
     * be written back as [b, a].
     */
    public static final Codec<PartialOriginLayerBuilder> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.optionalFieldOf("order").forGetter(x -> Optional.ofNullable(x.order)),
                    ResourceLocation.f_135803_.listOf().optionalFieldOf("origins", List.of()).xmap(HashSet::new, ArrayList::new).forGetter(x -> new HashSet<>(x.origins.stream().map(ResourceKey::m_135782_).toList()) /* Only serialize the locations */),
                    Codec.BOOL.optionalFieldOf("enabled").forGetter(x -> Optional.ofNullable(x.enabled)),
                    Codec.BOOL.optionalFieldOf("replace", false).forGetter(x -> x.replace),
                    Codec.STRING.optionalFieldOf("name").forGetter(x -> Optional.ofNullable(x.name)),
                    Codec.STRING.optionalFieldOf("missing_name").forGetter(x -> Optional.ofNullable(x.missingName)),
                    Codec.STRING.optionalFieldOf("missing_description").forGetter(x -> Optional.ofNullable(x.missingDescription)),
                    Codec.BOOL.optionalFieldOf("allow_random").forGetter(x -> Optional.ofNullable(x.allowRandom)),
                    Codec.BOOL.optionalFieldOf("allow_random_unchoosable").forGetter(x -> Optional.ofNullable(x.allowRandomUnchoosable)),
                    ResourceLocation.f_135803_.listOf().optionalFieldOf("exclude_random", List.of()).xmap(HashSet::new, ArrayList::new).forGetter(x -> new HashSet<>(x.excludeRandom)),
                    Codec.BOOL.optionalFieldOf("replace_exclude_random", false).forGetter(x -> x.replaceExcludeRandom),
                    ResourceLocation.f_135803_.optionalFieldOf("default_origin").forGetter(x -> Optional.ofNullable(x.defaultOrigin)),
                    Codec.BOOL.optionalFieldOf("auto_choose").forGetter(x -> Optional.ofNullable(x.autoChoose)),
                    Codec.INT.optionalFieldOf("loading_priority", 0).forGetter(x -> x.loadingPriority),
                    Codec.BOOL.optionalFieldOf("hidden").forGetter(x -> Optional.ofNullable(x.hidden)),
                    PartialGuiTitleGenerator.CODEC.optionalFieldOf("gui_title").forGetter(x -> Optional.ofNullable(x.title))
            ).apply(instance, PartialLayerGenerator::createLayer)
    );

    private static ConditionedOrigin fromConditionedOrigin(ConditionedOrigin origin) {
        return origin;
    }

    /**
     * Reduces the view and choose components to strings with componentToKey, which is reachable
     * because both classes share a package.
     */
    private static PartialGuiTitle fromGuiTitle(GuiTitle title) {
        // A null title gives a null partial title instead of failing on title.view().
        if (title == null) {
            return null;
        }
        return new PartialGuiTitle(PartialOriginGenerator.componentToKey(title.view()), PartialOriginGenerator.componentToKey(title.choose()));
    }

    /**
     * The parameter order must match the field order in CODEC's group, because apply passes values
     * by position.
     */
    private static PartialOriginLayerBuilder createLayer(
            Optional<Integer> order,
            HashSet<ResourceLocation> origins,
            Optional<Boolean> enabled,
            Boolean replace,
            Optional<String> name,
            Optional<String> missingName,
            Optional<String> missingDesc,
            Optional<Boolean> allowRandom,
            Optional<Boolean> allowRandomUnchoosable,
            HashSet<ResourceLocation> excludeRandom,
            Boolean replaceExcludeRandom,
            Optional<ResourceLocation> defaultOrigin,
            Optional<Boolean> autoChoose,
            Integer loadingPriority,
            Optional<Boolean> hidden,
            Optional<PartialGuiTitle> title
    ) {
        // A fresh builder per decode keeps layers from sharing state; Optional fields are applied
        // only when present, so missing ones leave the builder's fields as they were.
        PartialOriginLayerBuilder builder = new PartialOriginLayerBuilder();
        order.ifPresent(builder::order);
        // Each decoded location becomes an origin key under
        // OriginsDynamicRegistries.ORIGINS_REGISTRY, and the empty default set gives an empty
        // list.
        builder.origins(origins.stream().map(o -> ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, o)).toList());
        enabled.ifPresent(builder::enabled);
        // Defaulted fields are set unconditionally; for example, JSON holding only {"order": 3}
        // yields order 3, replace false, no exclusions and loading priority 0, with every other
        // field untouched.
        builder.replace(replace);
        name.ifPresent(builder::name);
        missingName.ifPresent(builder::missingName);
        missingDesc.ifPresent(builder::missingDescription);
        allowRandom.ifPresent(builder::allowRandom);
        allowRandomUnchoosable.ifPresent(builder::allowRandomUnchoosable);
        builder.excludeRandom(excludeRandom);
        builder.replaceExcludeRandom(replaceExcludeRandom);
        defaultOrigin.ifPresent(builder::defaultOrigin);
        autoChoose.ifPresent(builder::autoChoose);
        builder.loadingPriority(loadingPriority);
        hidden.ifPresent(builder::hidden);
        title.ifPresent(builder::title);
        return builder;
    }

    /**
     * Arguments arrive in HYBRID_CODEC's field order, and excludeRandom comes in as a List rather
     * than a HashSet, so duplicate exclusions are kept here.
     */
    private static PartialOriginLayerBuilder createHybridLayer(
            Optional<Integer> order,
            List<Either<CustomConditionedOrigin, ResourceKey<Origin>>> hybridOrigins,
            Optional<Boolean> enabled,
            Boolean replace,
            Optional<String> name,
            Optional<String> missingName,
            Optional<String> missingDesc,
            Optional<Boolean> allowRandom,
            Optional<Boolean> allowRandomUnchoosable,
            List<ResourceLocation> excludeRandom,
            Boolean replaceExcludeRandom,
            Optional<ResourceLocation> defaultOrigin,
            Optional<Boolean> autoChoose,
            Integer loadingPriority,
            Optional<Boolean> hidden,
            Optional<PartialGuiTitle> title
    ) {
        PartialOriginLayerBuilder builder = new PartialOriginLayerBuilder();
        order.ifPresent(builder::order);
        // Entries reach the builder one at a time in input order, each wrapped in a one-element
        // list and routed by side: conditioned entries to originsWithCondition and plain keys to
        // origins.
        hybridOrigins.forEach(o -> {
            o.ifLeft(cond -> builder.originsWithCondition(List.of(cond)));
            o.ifRight(key -> builder.origins(List.of(key)));
        });

        enabled.ifPresent(builder::enabled);
        // As in createLayer, a missing replace still calls replace(false), because the codec
        // supplies the default.
        builder.replace(replace);
        name.ifPresent(builder::name);
        missingName.ifPresent(builder::missingName);
        missingDesc.ifPresent(builder::missingDescription);
        allowRandom.ifPresent(builder::allowRandom);
        allowRandomUnchoosable.ifPresent(builder::allowRandomUnchoosable);
        builder.excludeRandom(excludeRandom);
        builder.replaceExcludeRandom(replaceExcludeRandom);
        defaultOrigin.ifPresent(builder::defaultOrigin);
        autoChoose.ifPresent(builder::autoChoose);
        builder.loadingPriority(loadingPriority);
        hidden.ifPresent(builder::hidden);
        title.ifPresent(builder::title);
        return builder;
    }
}
