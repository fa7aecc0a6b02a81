/*
 * Round-trips a layer builder holding one plain origin key and one conditioned origin through
 * PartialLayerGenerator.HYBRID_CODEC. The encoded origins array must list the conditioned entry
 * first, as an object, and the plain one after it as a bare id; decoding must put each back in its
 * own collection and keep the name.
 */
package net.norretro.changed_origins.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;

import java.util.List;
import java.util.Set;

import net.norretro.changed_origins.datagen.builders.CustomConditionedOrigin;
import net.norretro.changed_origins.datagen.builders.PartialOriginLayerBuilder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class PartialLayerGeneratorTest {
	private static final ResourceLocation PLAIN = ResourceLocation.fromNamespaceAndPath("changed_origins", "plain");
	private static final ResourceLocation CONDITIONED = ResourceLocation.fromNamespaceAndPath("changed_origins", "conditioned");

	@Test
	void hybridCodecWritesConditionedEntriesFirstAndReadsBothKindsBack() {
		// The plain origin goes in as a ResourceKey built by m_135785_ from the origins registry
		// and PLAIN; the conditioned one only as an id.
		PartialOriginLayerBuilder layer = new PartialOriginLayerBuilder()
				.origins(List.of(ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, PLAIN)))
				.originsWithCondition(List.of(new CustomConditionedOrigin().withOrigin(CONDITIONED)))
				.name("layer");

		JsonElement json = PartialLayerGenerator.HYBRID_CODEC.encodeStart(JsonOps.INSTANCE, layer).getOrThrow(false, message -> {
		});
		JsonArray origins = json.getAsJsonObject().getAsJsonArray("origins");
		// The conditioned entry is written as an object carrying only its origins list.
		assertEquals("{\"origins\":[\"changed_origins:conditioned\"]}", origins.get(0).toString());
		assertEquals("changed_origins:plain", origins.get(1).getAsString());

		PartialOriginLayerBuilder read = PartialLayerGenerator.HYBRID_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(false, message -> {
		});
		// origins is compared as a set of keys; originsIds must be exactly [CONDITIONED].
		assertEquals(Set.of(ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, PLAIN)), read.origins);
		assertEquals(List.of(CONDITIONED), read.originsWithCondition.iterator().next().originsIds);
		assertEquals("layer", read.name);
	}
}
