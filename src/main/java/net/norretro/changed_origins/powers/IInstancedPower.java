/*
 * Gives a power one data object per power container, with createData passed as the supplier used
 * when the container has none yet.
 */
package net.norretro.changed_origins.powers;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

public interface IInstancedPower<T> {
    public T createData();

    public default T getData(ConfiguredPower<?,?> power, IPowerContainer container) {
        return power.getPowerData(container, this::createData);
    }
}
