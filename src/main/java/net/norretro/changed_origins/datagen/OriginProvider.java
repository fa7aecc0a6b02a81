/*
 * Writes full Origin objects as partial-origin JSON under the data pack's origins folder. Origins
 * reach it through the static registeredOrigins list, which registerOrigin appends to and which
 * DatapackProvider also reads for its registry bootstrap. When run, each entry is converted with
 * PartialOriginGenerator.fromOrigin, encoded with PartialOriginGenerator.CODEC and saved in
 * insertion order, once the lookup future completes.
 */
package net.norretro.changed_origins.datagen;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.NotNull;

public class OriginProvider implements DataProvider {
	private final PackOutput.PathProvider originPath;
	private final PackOutput.PathProvider layerPath;

	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	/**
	 * Process-wide list that this class only appends to; duplicate keys are not rejected.
	 */
	public static final List<@NotNull Pair<ResourceKey<Origin>, Origin>> registeredOrigins = new ArrayList<>();

	public OriginProvider(PackOutput pack, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		this.originPath = pack.m_245269_(PackOutput.Target.DATA_PACK, "origins");
		this.layerPath = pack.m_245269_(PackOutput.Target.DATA_PACK, "origin_layers");
		this.lookupProvider = lookupProvider;
	}

	/**
	 * Returns the constructor's lookup future so a later provider can wait on the same registries.
	 */
	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return this.lookupProvider;
	}

	@Override
	public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
		return this.lookupProvider.thenCompose(provider -> {
			// Keys are the save futures joined below; the id values are not read.
			Map<CompletableFuture<?>, String> map = new HashMap<>();
			generateOrigins(provider, (key, origin) -> {
				Path file = this.originPath.m_245731_(key.m_135782_());
				map.put(save(cache, provider, PartialOriginGenerator.CODEC, PartialOriginGenerator.fromOrigin(origin), file), key.m_135782_().toString());
			});

			return CompletableFuture.allOf(map.keySet().toArray(CompletableFuture[]::new));
		});
	}

	public static void registerOrigin(ResourceKey<Origin> originResourceKey, Origin origin) {
		registeredOrigins.add(new Pair<>(originResourceKey, origin));
	}

	private void generateOrigins(HolderLookup.Provider provider, OriginConsumer consumer) {

		// Entries are visited in insertion order; no sorting is applied here.
		for (Pair<ResourceKey<Origin>, Origin> registeredOrigin : registeredOrigins) {
			ResourceKey<Origin> resourceKey = registeredOrigin.getFirst();
			Origin origin = registeredOrigin.getSecond();
			consumer.accept(resourceKey, origin);
		}
	}

	private <T> CompletableFuture<?> save(CachedOutput cache, HolderLookup.Provider registries, Codec<T> codec, T object, Path target) {
		// An encode error throws from getOrThrow with nothing logged beforehand, since the
		// consumer is empty.
		JsonElement element = codec.encodeStart(JsonOps.INSTANCE, object).getOrThrow(false, message -> {
		});
		return DataProvider.m_253162_(cache, element, target);
	}

	@Override
	public @NotNull String m_6055_() {
		return "Manual Origins Provider: changed_origins";
	}

	/**
	 * Callback through which generateOrigins passes each key and its Origin to the run method.
	 */
	@FunctionalInterface
	interface OriginConsumer {
		void accept(ResourceKey<Origin> id, Origin origin);
	}

	@FunctionalInterface
	interface LayerConsumer {
		void accept(ResourceKey<OriginLayer> id, OriginLayer layer);
	}

}
