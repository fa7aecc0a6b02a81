// Stand-in for the host: Apoli's IDynamicFeatureConfiguration, what every power and condition configuration is.
package io.github.edwinmindcraft.apoli.api;

public interface IDynamicFeatureConfiguration {
}
