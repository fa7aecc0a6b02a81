// Stand-in for the host: Origins' origin container of a player: its origin in each layer. Choosing one revokes the
// powers the old origin granted and grants the new one's, like /origin set.
package io.github.edwinmindcraft.origins.common.capabilities;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.component.PowerContainer;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class OriginContainer {
    private static final Map<Player, OriginContainer> CONTAINERS = new WeakHashMap<>();
    /** The origin tags of the loaded data pack, by tag id. */
    public static final Map<ResourceLocation, Set<ResourceLocation>> ORIGIN_TAGS = new HashMap<>();

    private final Player player;
    private final Map<ResourceKey<OriginLayer>, ResourceKey<Origin>> origins = new LinkedHashMap<>();

    private OriginContainer(Player player) {
        this.player = player;
    }

    public static OriginContainer attach(Player player) {
        return CONTAINERS.computeIfAbsent(player, OriginContainer::new);
    }

    public static OriginContainer of(Player player) {
        return CONTAINERS.get(player);
    }

    public Map<ResourceKey<OriginLayer>, ResourceKey<Origin>> getOrigins() {
        return origins;
    }

    public boolean hasOriginIn(TagKey<Origin> tag) {
        return origins.values().stream().anyMatch(origin -> ORIGIN_TAGS.getOrDefault(tag.f_203868_(), Set.of()).contains(origin.m_135782_()));
    }

    public void setOrigin(ResourceKey<OriginLayer> layer, ResourceKey<Origin> origin, List<ConfiguredPower<?, ?>> powers) {
        ResourceKey<Origin> old = origins.put(layer, origin);
        PowerContainer container = PowerContainer.attach(player);
        if (old != null) container.removeAllPowersFromSource(old.m_135782_());
        powers.forEach(power -> container.addPower(power, origin.m_135782_()));
        onChosen(origin, false);
    }

    public void onChosen(ResourceKey<Origin> origin, boolean isOrb) {
        // Origins runs its chosen callbacks here; the stand-in has none.
    }
}
