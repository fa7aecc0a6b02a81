// Stand-in for the host: Apoli's ApoliAPI.
package io.github.edwinmindcraft.apoli.api;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import net.minecraft.world.entity.Entity;

public class ApoliAPI {
    public static IPowerContainer getPowerContainer(Entity entity) {
        return IPowerContainer.get(entity).resolve().orElse(null);
    }
}
