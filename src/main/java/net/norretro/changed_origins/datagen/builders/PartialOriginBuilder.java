/*
 * Mutable holder for one origin's values, filled in by a data generator through fluent setters
 * that return this same builder for chaining. Each call overwrites the scalar fields, while powers
 * and upgrades accumulate across calls. Every field is public, so the values can be read without
 * getters.
 */
package net.norretro.changed_origins.datagen.builders;

import com.google.common.collect.ImmutableSet;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.origins.api.origin.OriginUpgrade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The values of one origin data file. Boxed fields and a null icon mean "not given" and are left
 * out of the file; powers are referred to by id.
 */
public class PartialOriginBuilder {
    /**
     * Grows with each powers or withPowersIds call and is never cleared here; a repeated id is
     * kept twice.
     */
    public final List<ResourceLocation> powerIds = new ArrayList<>();
    public ItemStack icon;
    public Impact impact;
    public String name;
    public String description;
    public Boolean unchoosable;
    public Integer order;
    /**
     * A set builder: upgrades from several calls are combined, and an upgrade added twice appears
     * once in the built set.
     */
    public final ImmutableSet.Builder<OriginUpgrade> upgrades = ImmutableSet.builder();
    /**
     * A plain int, so unlike order it has no "not given" state and defaults to 0.
     */
    public int loadingOrder;

    public PartialOriginBuilder name(String name) {
        this.name = name;
        return this;
    }

    public PartialOriginBuilder description(String description) {
        this.description = description;
        return this;
    }

    public PartialOriginBuilder icon(ItemStack icon) {
        this.icon = icon;
        return this;
    }

    public PartialOriginBuilder impact(Impact impact) {
        this.impact = impact;
        return this;
    }

    /**
     * Passing null puts the field back to "not given"; the same holds for the other boxed and
     * object setters.
     */
    public PartialOriginBuilder order(Integer order) {
        this.order = order;
        return this;
    }

    public PartialOriginBuilder unchoosable(Boolean unchoosable) {
        this.unchoosable = unchoosable;
        return this;
    }

    public PartialOriginBuilder upgrades(Collection<OriginUpgrade> upgrades) {
        this.upgrades.addAll(upgrades);
        return this;
    }

    public PartialOriginBuilder loadingOrder(int loadingOrder) {
        this.loadingOrder = loadingOrder;
        return this;
    }

    /**
     * Adds to the powers already given.
     */
    public PartialOriginBuilder powers(List<ResourceLocation> powerIds) {
        this.powerIds.addAll(powerIds);
        return this;
    }

    /**
     * Delegates to powers, so it also appends rather than replaces.
     */
    public PartialOriginBuilder withPowersIds(List<ResourceLocation> powerIds) {
        return this.powers(powerIds);
    }
}
