/*
 * Pins down how the mod's codecs treat bad or missing input by decoding small JSON snippets:
 * unparsable SNBT, an impact number with no matching Impact, and power configurations given an
 * empty object. decode throws on any error, so a snippet that should decode stops the test with
 * its message.
 */
package net.norretro.changed_origins.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.apoli.api.power.IActivePower;

import net.norretro.changed_origins.datagen.builders.PartialOriginBuilder;
import net.norretro.changed_origins.init.ChangedOriginsPowersConfiguration.ToggleTransfurVariantConfig;
import net.norretro.changed_origins.init.ChangedOriginsPowersConfiguration.TransfurredConfig;

import org.junit.jupiter.api.Test;

class CodecRulesTest {
	static <T> T decode(Codec<T> codec, String json) {
		return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow(false, message -> {
		});
	}

	@Test
	void snbtThatDoesNotParseIsAnErrorNamingIt() {
		// The error quotes the raw text after "Invalid SNBT: ", here the cut-off "{form:".
		assertEquals("Invalid SNBT: {form:", PartialOriginGenerator.SNBT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("\"{form:\"")).errorMessage().orElseThrow());
		// The JSON string unescapes to {form:"changed:x"} before SNBT parsing, so reading "form"
		// with m_128461_ must give changed:x.
		assertEquals("changed:x", decode(PartialOriginGenerator.SNBT_CODEC, "\"{form:\\\"changed:x\\\"}\"").m_128461_("form"));
	}

	@Test
	void customOriginImpactOutsideTheEnumDecodesAsAbsent() {
		// Impact 7 gives a null impact rather than an error; 2 gives MEDIUM, and with no powers
		// key powerIds stays empty.
		assertNull(decode(CustomPartialOriginGenerator.CODEC, "{\"impact\": 7}").impact);
		PartialOriginBuilder origin = decode(CustomPartialOriginGenerator.CODEC, "{\"impact\": 2}");
		assertEquals(Impact.MEDIUM, origin.impact);
		assertTrue(origin.powerIds.isEmpty());
	}

	@Test
	void powerConfigurationsFallBackToTheirDefaults() {
		// From {} the transfurred config has remain false and an empty tag and variant, and the
		// toggle config's key falls back to PRIMARY.
		TransfurredConfig transfurred = decode(TransfurredConfig.CODEC, "{}");
		assertFalse(transfurred.remain());
		assertTrue(transfurred.tag().isEmpty() && transfurred.variant().isEmpty());
		assertEquals(IActivePower.Key.PRIMARY, decode(ToggleTransfurVariantConfig.CODEC, "{}").key());
	}
}
