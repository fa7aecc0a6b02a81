// Stand-in for the host: Apoli's IPowerContainer, the powers an entity holds and their data.
package io.github.edwinmindcraft.apoli.api.component;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.component.PowerContainer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.LazyOptional;

import java.util.function.Supplier;

public interface IPowerContainer {
    /**
     * This stub looks the container up through PowerContainer.of and gives an empty LazyOptional
     * when that returns null, unlike Apoli, which reads the container from the entity's Forge
     * capability.
     */
    static LazyOptional<IPowerContainer> get(Entity entity) {
        PowerContainer container = PowerContainer.of(entity);
        return container == null ? LazyOptional.empty() : LazyOptional.of(container);
    }

    boolean hasPower(ResourceLocation power);

    <T> T getPowerData(ConfiguredPower<?, ?> power, Supplier<? extends T> supplier);
}
