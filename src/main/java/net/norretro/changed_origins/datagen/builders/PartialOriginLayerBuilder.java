/*
 * Holds the settings of a partial origin layer, filled by chainable setters that each return this,
 * as their @Contract annotations state. Boxed Integer and Boolean fields and String fields start
 * as null, which stands for a setting not given, and the @Nullable setters accept null to clear
 * one again. The replace flags and loadingPriority are primitives, so they always carry a value
 * (false or 0 by default). The collection fields are final sets that setters add to rather than
 * replace, so repeated calls accumulate entries. All fields are public, so code that consumes the
 * builder can read them directly.
 */
package net.norretro.changed_origins.datagen.builders;

import io.github.edwinmindcraft.origins.api.data.PartialGuiTitle;
import io.github.edwinmindcraft.origins.api.origin.Origin;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

public class PartialOriginLayerBuilder {
    /**
     * Null means no order was given; order(null) resets it to that state.
     */
    public Integer order;
    /**
     * A set, so adding the same key twice keeps it once.
     */
    public final Set<ResourceKey<Origin>> origins = new HashSet<>();
    /**
     * CustomConditionedOrigin defines no equals or hashCode, so this set compares by identity, and
     * two instances with identical ids and condition are both kept.
     */
    public final Set<CustomConditionedOrigin> originsWithCondition = new HashSet<>();
    public Boolean enabled;
    /**
     * Primitive, so it defaults to false rather than to an unset null.
     */
    public boolean replace = false;
    public String name;
    public String missingName;
    public String missingDescription;
    public Boolean allowRandom;
    public Boolean allowRandomUnchoosable;
    public final Set<ResourceLocation> excludeRandom = new HashSet<>();
    /**
     * Also primitive and false by default, unlike the nullable Boolean settings.
     */
    public boolean replaceExcludeRandom = false;
    public ResourceLocation defaultOrigin;
    public Boolean autoChoose;
    public Boolean hidden;
    /**
     * Stays 0 when loadingPriority() is never called.
     */
    public int loadingPriority;

    public PartialGuiTitle title;

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder order(@Nullable Integer order) {
        this.order = order;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder origins(Collection<ResourceKey<Origin>> origins) {
        // Adds to the existing set; no method removes entries, and a null collection makes addAll
        // throw NullPointerException.
        this.origins.addAll(origins);
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder originsWithCondition(Collection<CustomConditionedOrigin> origins) {
        // Adds by identity into the set, so passing the same instance again has no effect while an
        // equal-looking new instance is added.
        this.originsWithCondition.addAll(origins);
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder enabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder replace(boolean replace) {
        this.replace = replace;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder name(@Nullable String name) {
        this.name = name;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder missingName(@Nullable String missingName) {
        this.missingName = missingName;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder missingDescription(@Nullable String missingDescription) {
        this.missingDescription = missingDescription;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder allowRandom(@Nullable Boolean allowRandom) {
        this.allowRandom = allowRandom;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder allowRandomUnchoosable(@Nullable Boolean allowRandomUnchoosable) {
        this.allowRandomUnchoosable = allowRandomUnchoosable;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder excludeRandom(Collection<ResourceLocation> excludeRandom) {
        // Accumulates with earlier calls; whether earlier exclusions are dropped is controlled
        // separately by replaceExcludeRandom.
        this.excludeRandom.addAll(excludeRandom);
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder replaceExcludeRandom(Boolean replaceExcludeRandom) {
        // Unbox so the primitive overload is called instead of this one
        return this.replaceExcludeRandom((boolean) replaceExcludeRandom);
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder replaceExcludeRandom(boolean replaceExcludeRandom) {
        this.replaceExcludeRandom = replaceExcludeRandom;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder defaultOrigin(@Nullable ResourceLocation defaultOrigin) {
        this.defaultOrigin = defaultOrigin;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder autoChoose(@Nullable Boolean autoChoose) {
        this.autoChoose = autoChoose;
        return this;
    }

    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder hidden(@Nullable Boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    /**
     * Takes a primitive int, so the priority can be changed but never unset back to null.
     */
    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder loadingPriority(int loadingPriority) {
        this.loadingPriority = loadingPriority;
        return this;
    }

    /**
     * Null clears the title, leaving it as not given.
     */
    @Contract(value = "_ -> this")
    public PartialOriginLayerBuilder title(@Nullable PartialGuiTitle title) {
        this.title = title;
        return this;
    }
}
