/*
 * Tests the origins that give forms. start_transfurred gives a form only once, even across death,
 * an origin change and a relog. transfurred restores a lost form on the next tick. Species origins
 * take a form from their own tag. Changed refuses a player whose origin uses the player unless
 * that origin is in the override tag. Powers gated on is_transfurred go inactive once the form is
 * lost.
 */
package net.norretro.changed_origins;

import static net.norretro.changed_origins.TestWorld.form;
import static net.norretro.changed_origins.TestWorld.run;
import static net.norretro.changed_origins.TestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.norretro.changed_origins.init.ChangedOriginsTags;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TransfurOriginsTest {
	static final String CHOOSE = "origin changed_origins:infection_kind changed_origins:";

	@Test
	void startTransfurredTransfursOnlyOnceEvenAfterDeathAnotherOriginAndRelog() {
		MinecraftServer world = world(CHOOSE + "start_transfurred");
		assertNotNull(form(world));

		// Choosing the origin again after death must not give a second form, so the once-only
		// record outlives both death and the origin change.
		run(world, "die", CHOOSE + "none_infection_kind", CHOOSE + "start_transfurred");
		assertNull(form(world));
		run(world, "relog", CHOOSE + "none_infection_kind", CHOOSE + "start_transfurred");
		assertNull(form(world));
	}

	@Test
	void alwaysTransfurredBringsAFormBackOnTickAfterItIsLost() {
		MinecraftServer world = world(CHOOSE + "transfurred");
		assertNotNull(form(world));
		run(world, "die");
		assertNull(form(world));
		run(world, "tick");
		assertNotNull(form(world));
	}

	@Test
	void speciesOriginsTakeAFormOfTheirOwnTag() {
		MinecraftServer world = world(CHOOSE + "always_transfurred_cat");
		assertTrue(form(world).getParent().is(ChangedOriginsTags.TransfurTypes.CAT_LIKE));

		// SPIDER_LIKE holds only LATEX_MIMIC_PLANT, so the form restored after death and a tick
		// can only be that variant.
		world = world(CHOOSE + "always_transfurred_spider", "die", "tick");
		assertEquals("changed:form_latex_mimic_plant", form(world).getParent().getFormId().toString());
	}

	@Test
	void changedTransfursOnlyPlayersWhoseOriginIsInTheOverrideTag() {
		// origins:human is not in the override tag, so even a granted start_transfurred gives no
		// form.
		MinecraftServer world = world("origin origins:origin origins:human", "power grant changed_origins:start_transfurred");
		assertNull(form(world));

		run(world, CHOOSE + "transfurred");
		assertNotNull(form(world));
	}

	@Test
	void isTransfurredConditionKeepsTheLockAndBuffsActiveOnlyWhileTransfurred() {
		MinecraftServer world = world(CHOOSE + "transfurred");
		assertEquals("active", world.status().get("power changed_origins:no_untransfur"));
		assertEquals("active", world.status().get("power changed_origins:always_transfurred/attribute_modifiers"));

		// Both powers follow the is_transfurred condition, so losing the form on death turns both
		// inactive.
		run(world, "die");
		assertEquals("inactive", world.status().get("power changed_origins:no_untransfur"));
		assertEquals("inactive", world.status().get("power changed_origins:always_transfurred/attribute_modifiers"));
	}
}
