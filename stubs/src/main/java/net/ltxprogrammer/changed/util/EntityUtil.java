// Stand-in for the host: Changed's EntityUtil.
package net.ltxprogrammer.changed.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityUtil {
    public static Player playerOrNull(Entity entity) {
        return entity instanceof Player player ? player : null;
    }
}
