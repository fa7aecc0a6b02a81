// Stand-in for the host: Origins' PartialOrigin, an origin as its data file holds it.
package io.github.edwinmindcraft.origins.api.data;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.origins.api.origin.OriginUpgrade;
import net.minecraft.core.HolderSet;
import net.minecraft.world.item.ItemStack;

import java.util.List;
import java.util.Set;

public record PartialOrigin(List<HolderSet<ConfiguredPower<?, ?>>> powers, ItemStack icon, Boolean unchoosable, Integer order, Impact impact, String name, String description, Set<OriginUpgrade> upgrades, int loadingOrder) {
}
