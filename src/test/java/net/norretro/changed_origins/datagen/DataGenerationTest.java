/*
 * Checks the data pack and language file that data generation left under TestWorld.pack(): file
 * counts per folder, a decode of every registered power's file back to an equal ConfiguredPower,
 * and sample values in one power, one origin, the infection_kind layer, a tag and the English
 * names. read and count are helpers for the single test.
 */
package net.norretro.changed_origins.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.norretro.changed_origins.TestWorld;
import net.norretro.changed_origins.init.ChangedOriginsPowers;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class DataGenerationTest {
	/**
	 * getAsJsonObject throws if the file's top level is not a JSON object.
	 */
	static JsonObject read(Path file) throws IOException {
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}

	/**
	 * Counts regular files at any depth, so files in nested folders are included;
	 * try-with-resources closes the walk's stream.
	 */
	static long count(Path folder) throws IOException {
		try (Stream<Path> files = Files.walk(folder)) {
			return files.filter(Files::isRegularFile).count();
		}
	}

	@Test
	void runDataWritesThePackAndLanguageFileAsTheModConfiguresThem() throws IOException {
		Path data = TestWorld.pack().resolve("data/changed_origins");
		// Exact counts, so any generated file added or removed under these folders must be matched
		// here.
		assertEquals(12, count(data.resolve("origins")));
		assertEquals(17, count(data.resolve("powers")));
		assertEquals(8, count(data.resolve("tags/changed/transfur_variant")));

		// Each power's file is found from m_135815_ of its id and must decode back equal to the
		// registered configuration; the id's text labels a failure.
		for (Pair<ResourceLocation, ConfiguredPower<?, ?>> power : ChangedOriginsPowers.registeredPowers) {
			JsonObject file = read(data.resolve("powers/" + power.getFirst().m_135815_() + ".json"));
			assertEquals(power.getSecond(), ConfiguredPower.CODEC.parse(JsonOps.INSTANCE, file).getOrThrow(false, message -> {
			}), power.getFirst().toString());
		}
		JsonObject spider = read(data.resolve("powers/always_transfurred_in_spider.json"));
		assertEquals("changed_origins:spider_like", spider.get("tag").getAsString());
		assertTrue(spider.get("remain").getAsBoolean());

		JsonObject shark = read(data.resolve("origins/always_transfurred_shark.json"));
		// List equality, so the three power ids must also appear in this order.
		assertEquals(List.of("changed_origins:always_transfurred_in_shark", "changed_origins:always_transfurred/attribute_modifiers", "changed_origins:no_untransfur"),
				shark.getAsJsonArray("powers").asList().stream().map(JsonElement::getAsString).toList());
		// The icon tag is kept as an SNBT string, not a JSON object.
		assertEquals("{form:\"changed:form_latex_tiger_shark\"}", shark.getAsJsonObject("icon").get("tag").getAsString());

		JsonObject layer = read(data.resolve("origin_layers/infection_kind.json"));
		// The first origin entry is an object with a can_be_transfurred condition; the layer lists
		// 14 entries and defaults to origins:empty.
		assertEquals("changed_origins:can_be_transfurred", layer.getAsJsonArray("origins").get(0).getAsJsonObject().getAsJsonObject("condition").get("type").getAsString());
		assertEquals(14, layer.getAsJsonArray("origins").size());
		assertEquals("origins:empty", layer.get("default_origin").getAsString());

		JsonObject override = read(data.resolve("tags/origins/origin/override_transfurable_check.json"));
		assertTrue(override.getAsJsonArray("values").asList().stream().anyMatch(id -> id.getAsString().equals("changed_origins:transfur_switcher")));

		JsonObject lang = read(TestWorld.pack().resolve("assets/changed_origins/lang/en_us.json"));
		assertEquals("Active Power (Tertiary)", lang.get("key.changed_origins.tertiary_active").getAsString());
		assertEquals("Permanent Spider Form", lang.get("power.changed_origins.always_transfurred_in_spider").getAsString());
	}
}
