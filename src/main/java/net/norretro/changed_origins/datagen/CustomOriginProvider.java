/*
 * Writes one JSON file per registered partial origin into the data pack's origins folder once the
 * registry lookup future completes. The run method asks generateOrigins to fill
 * ChangedOriginsModOrigins.registeredOrigins through registerAllOrigins and to sort the entries by
 * resource location. Each key and builder then goes to a callback that encodes it with
 * CustomPartialOriginGenerator.CODEC and queues the save. The returned future finishes when every
 * queued save has finished.
 */
package net.norretro.changed_origins.datagen;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.github.edwinmindcraft.origins.api.origin.Origin;

import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.norretro.changed_origins.datagen.builders.PartialOriginBuilder;
import net.norretro.changed_origins.init.ChangedOriginsModOrigins;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.NotNull;

public class CustomOriginProvider implements DataProvider {
	private final PackOutput.PathProvider originPath;

	private final CompletableFuture<HolderLookup.Provider> lookupProvider;

	public CustomOriginProvider(PackOutput pack, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		// Each origin's ResourceLocation is resolved to a JSON path under the data pack's origins
		// directory through this path provider.
		this.originPath = pack.m_245269_(PackOutput.Target.DATA_PACK, "origins");
		this.lookupProvider = lookupProvider;
	}

	/**
	 * Exposes the same lookup future received in the constructor, so a provider built from it
	 * waits on the same registries.
	 */
	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return this.lookupProvider;
	}

	@Override
	public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
		return this.lookupProvider.thenCompose(provider -> {
			// Only the keys (the save futures) are used below; the id strings stored as values are
			// not read here.
			Map<CompletableFuture<?>, String> map = new HashMap<>();
			generateOrigins(provider, (key, origin) -> {
				Path file = this.originPath.m_245731_(key.m_135782_());
				map.put(save(cache, provider, CustomPartialOriginGenerator.CODEC, origin, file), key.m_135782_().toString());
			});
			// With no registered origins the array is empty and allOf completes at once.
			return CompletableFuture.allOf(map.keySet().toArray(CompletableFuture[]::new));
		});
	}

	private void generateOrigins(HolderLookup.Provider provider, OriginConsumer consumer) {

		// Registration has to run before the loop reads registeredOrigins. Sorting by
		// ResourceLocation keeps the write order the same between runs.
		ChangedOriginsModOrigins.registerAllOrigins(provider);
		for (Pair<ResourceKey<Origin>, PartialOriginBuilder> registeredOrigin :
				ChangedOriginsModOrigins.registeredOrigins.stream()
						.sorted(Comparator.comparing(pair -> pair.getFirst().m_135782_()))
						.toList()) {
			ResourceKey<Origin> resourceKey = registeredOrigin.getFirst();
			PartialOriginBuilder origin = registeredOrigin.getSecond();
			consumer.accept(resourceKey, origin);
		}
	}


	private <T> CompletableFuture<?> save(CachedOutput cache, HolderLookup.Provider registries, Codec<T> codec, T object, Path target) {
		// A failed encode makes getOrThrow throw a RuntimeException carrying the error message;
		// because the consumer is empty, nothing is logged first, unlike in the layer provider.
		JsonElement element = codec.encodeStart(JsonOps.INSTANCE, object).getOrThrow(false, message -> {
		});
		return DataProvider.m_253162_(cache, element, target);
	}

	@Override
	public @NotNull String m_6055_() {
		return "Custom Origins Provider: changed_origins";
	}

	/**
	 * Callback through which generateOrigins passes each origin key and its builder back to the
	 * run method.
	 */
	@FunctionalInterface
	interface OriginConsumer {
		void accept(ResourceKey<Origin> id, PartialOriginBuilder origin);
	}

}
