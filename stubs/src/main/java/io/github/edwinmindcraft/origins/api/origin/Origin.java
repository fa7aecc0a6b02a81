// Stand-in for the host: Origins' Origin.
package io.github.edwinmindcraft.origins.api.origin;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import java.util.List;
import java.util.Set;

public class Origin {
    private final List<HolderSet<ConfiguredPower<?, ?>>> powers;
    private final ItemStack icon;
    private final boolean unchoosable;
    private final int order;
    private final Impact impact;
    private final Component name;
    private final Component description;
    private final Set<OriginUpgrade> upgrades;

    /**
     * The special argument is dropped in this stub, unlike Origins' Origin, which keeps it and
     * reports it through isSpecial.
     */
    public Origin(List<HolderSet<ConfiguredPower<?, ?>>> powers, ItemStack icon, boolean unchoosable, int order, Impact impact, Component name, Component description, Set<OriginUpgrade> upgrades, boolean special) {
        this.powers = powers;
        this.icon = icon;
        this.unchoosable = unchoosable;
        this.order = order;
        this.impact = impact;
        this.name = name;
        this.description = description;
        this.upgrades = upgrades;
    }

    public List<HolderSet<ConfiguredPower<?, ?>>> getPowers() {
        return powers;
    }

    public ItemStack getIcon() {
        return icon;
    }

    public boolean isUnchoosable() {
        return unchoosable;
    }

    public int getOrder() {
        return order;
    }

    public Impact getImpact() {
        return impact;
    }

    public Component getName() {
        return name;
    }

    public Component getDescription() {
        return description;
    }

    public Set<OriginUpgrade> getUpgrades() {
        return upgrades;
    }
}
