// Stand-in for the host: Apoli's ITogglePower, an active power that switches on and off.
package io.github.edwinmindcraft.apoli.api.power;

import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

public interface ITogglePower<C extends IDynamicFeatureConfiguration> extends IActivePower<C> {
}
