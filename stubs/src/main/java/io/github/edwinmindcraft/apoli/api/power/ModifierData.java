// Stand-in for the host: Apoli's ModifierData: a modifier's amount, resource and nested modifiers.
package io.github.edwinmindcraft.apoli.api.power;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredModifier;
import net.minecraft.resources.ResourceLocation;

import java.util.List;
import java.util.Optional;

public record ModifierData(double value, Optional<ResourceLocation> resource, List<ConfiguredModifier<?>> modifiers) {
}
