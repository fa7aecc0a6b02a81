/*
 * Supplies the registry set used to write built-in data-pack entries. It fills the origins dynamic
 * registry from every pair in OriginProvider.registeredOrigins and registers the origin layers
 * registry with no entries. The superclass is given the changed_origins namespace, which limits
 * output to entries in that namespace.
 */
package net.norretro.changed_origins.datagen;

import com.mojang.datafixers.util.Pair;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;

public class DatapackProvider extends DatapackBuiltinEntriesProvider {
	public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
			.m_254916_(OriginsDynamicRegistries.ORIGINS_REGISTRY, (ctx) -> {
				// The list is read when the bootstrap lambda runs, not when BUILDER is created, so
				// origins added through OriginProvider.registerOrigin before then are included.
				for (Pair<ResourceKey<Origin>, Origin> registeredOrigin :
						OriginProvider.registeredOrigins) {
					ResourceKey<Origin> resourceKey = registeredOrigin.getFirst();
					Origin origin = registeredOrigin.getSecond();
					ctx.m_255272_(resourceKey, origin);
				}
			})
			.m_254916_(OriginsDynamicRegistries.LAYERS_REGISTRY, ctx -> {
			});

	public DatapackProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		super(output, registries, BUILDER, Set.of("changed_origins"));
	}

}
