/*
 * Collects the settings of an Origin through chainable setters, starting from create(), and
 * build() hands them all to the Origin constructor in one call. Each power or powers call appends
 * exactly one HolderSet to the powers list, so how holders are grouped depends on which method is
 * used. Anything never set keeps its field default, such as order Integer.MAX_VALUE, impact NONE
 * and both flags false.
 */
package net.norretro.changed_origins.datagen.builders;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginUpgrade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class OriginBuilder {

    private final List<HolderSet<ConfiguredPower<?, ?>>> powers = new ArrayList<>();
    private ItemStack icon = ItemStack.f_41583_;
    private boolean unchoosable = false;
    /**
     * Keeps the largest int value unless order() is called.
     */
    private int order = Integer.MAX_VALUE;
    private Impact impact = Impact.NONE;
    private Component name = Component.m_237119_();
    private Component description = Component.m_237119_();
    private final Set<OriginUpgrade> upgrades = new HashSet<>();
    private boolean special = false;

    public static OriginBuilder create() {
        return new OriginBuilder();
    }

    public OriginBuilder icon(ItemStack icon) {
        this.icon = icon;
        return this;
    }

    public OriginBuilder order(int order) {
        this.order = order;
        return this;
    }

    public OriginBuilder impact(Impact impact) {
        this.impact = impact;
        return this;
    }

    public OriginBuilder name(Component name) {
        this.name = name;
        return this;
    }

    public OriginBuilder description(Component description) {
        this.description = description;
        return this;
    }

    /**
     * Wraps the single holder in its own HolderSet, so power(a) followed by power(b) gives two
     * entries in powers.
     */
    public OriginBuilder power(Holder<ConfiguredPower<?, ?>> power) {
        this.powers.add(HolderSet.m_205809_(power));
        return this;
    }

    @SafeVarargs
    public final OriginBuilder powers(Holder<ConfiguredPower<?, ?>>... powers) {
        // All holders passed go into one HolderSet, so powers(a, b) adds a single entry, unlike
        // two separate power calls.
        this.powers.add(HolderSet.m_205809_(powers));
        return this;
    }

    /**
     * One-way flag: no method sets unchoosable back to false.
     */
    public OriginBuilder unchoosable() {
        this.unchoosable = true;
        return this;
    }

    /**
     * Also one-way; special stays true once set.
     */
    public OriginBuilder special() {
        this.special = true;
        return this;
    }

    public OriginBuilder upgrade(OriginUpgrade upgrade) {
        this.upgrades.add(upgrade);
        return this;
    }

    /**
     * Passes the builder's own powers list and upgrades set, not copies. The arguments must stay
     * in the Origin constructor's order, because unchoosable and special are both booleans and
     * swapping them would still compile.
     */
    public Origin build() {
        return new Origin(
                this.powers,
                this.icon,
                this.unchoosable,
                this.order,
                this.impact,
                this.name,
                this.description,
                this.upgrades,
                this.special
        );
    }
}
