/*
 * Writes one JSON file per registered origin layer into the data pack's origin_layers folder after
 * the lookup future completes. generateLayers fills
 * ChangedOriginsModOriginLayers.registeredOriginLayer through registerAllOriginLayers. It then
 * feeds each key and builder to a callback that encodes the layer with
 * PartialLayerGenerator.HYBRID_CODEC and queues the save. The returned future completes once all
 * saves finish.
 */
package net.norretro.changed_origins.datagen;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.github.edwinmindcraft.origins.api.origin.OriginLayer;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.norretro.changed_origins.datagen.builders.PartialOriginLayerBuilder;
import net.norretro.changed_origins.init.ChangedOriginsModOriginLayers;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.NotNull;

public class OriginLayerProvider implements DataProvider {
	private final PackOutput.PathProvider layerPath;

	/**
	 * In GatherData this future is the one exposed by CustomOriginProvider, so layers wait on the
	 * same registries as the origins.
	 */
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;

	public OriginLayerProvider(PackOutput pack, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		this.layerPath = pack.m_245269_(PackOutput.Target.DATA_PACK, "origin_layers");
		this.lookupProvider = lookupProvider;
	}

	@Override
	public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
		return this.lookupProvider.thenCompose(provider -> {
			// Only the future keys are joined below; the id strings are kept but not read.
			Map<CompletableFuture<?>, String> map = new HashMap<>();
			generateLayers(provider, (key, layer) -> {
				Path file = this.layerPath.m_245731_(key.m_135782_());
				map.put(save(cache, provider, PartialLayerGenerator.HYBRID_CODEC, layer, file), key.m_135782_().toString());
			});
			return CompletableFuture.allOf(map.keySet().toArray(CompletableFuture[]::new));
		});
	}

	private void generateLayers(HolderLookup.Provider provider, LayerConsumer consumer) {
		// Layers are registered right before iteration and are written in list order, without the
		// sorting CustomOriginProvider applies.
		ChangedOriginsModOriginLayers.registerAllOriginLayers();
		for (Pair<ResourceKey<OriginLayer>, PartialOriginLayerBuilder> resourceKeyBuilderPair :
				ChangedOriginsModOriginLayers.registeredOriginLayer) {
			consumer.accept(resourceKeyBuilderPair.getFirst(), resourceKeyBuilderPair.getSecond());
		}

	}

	private <T> CompletableFuture<?> save(CachedOutput cache, HolderLookup.Provider registries, Codec<T> codec, T object, Path target) {
		// On an encode error the message is logged through the mod logger before getOrThrow
		// throws.
		JsonElement element = codec.encodeStart(JsonOps.INSTANCE, object).getOrThrow(false, ChangedOriginsMod.LOGGER::error);
		return DataProvider.m_253162_(cache, element, target);
	}

	@Override
	public @NotNull String m_6055_() {
		return "Custom Origins Layer Provider: changed_origins";
	}

	/**
	 * Callback through which generateLayers hands each layer key and builder to the run method.
	 */
	@FunctionalInterface
	interface LayerConsumer {
		void accept(ResourceKey<OriginLayer> id, PartialOriginLayerBuilder layer);
	}

}
