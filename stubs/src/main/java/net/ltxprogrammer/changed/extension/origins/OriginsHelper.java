// Stand-in for the host: Changed's Origins support: an origin other than origins:empty "uses the player", and Changed
// then refuses to transfur that player.
package net.ltxprogrammer.changed.extension.origins;

import io.github.edwinmindcraft.origins.common.capabilities.OriginContainer;
import io.github.edwinmindcraft.origins.common.registry.OriginRegisters;
import net.minecraft.world.entity.player.Player;

public class OriginsHelper {
    public static boolean doesOriginUsePlayer(Player player) {
        OriginContainer container = player == null ? null : OriginContainer.of(player);
        return container != null && container.getOrigins().values().stream().anyMatch(origin -> !origin.equals(OriginRegisters.EMPTY.getKey()));
    }
}
