/*
 * Tests, each in a fresh scripted world, that a form is lost on death unless
 * keep_transfur_after_death is granted, and that using a form syringe swaps a transfurred player's
 * form and keeps the instance data. The worlds are driven by console-style commands, and origins
 * are picked in the infection_kind layer through the CHOOSE prefix.
 */
package net.norretro.changed_origins;

import static net.norretro.changed_origins.TestWorld.form;
import static net.norretro.changed_origins.TestWorld.run;
import static net.norretro.changed_origins.TestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.norretro.changed_origins.data.TransfurVariantInstanceExtensor;
import net.norretro.changed_origins.event.UntransfurEvent;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class KeepAndSwitchTest {
	static final String CHOOSE = "origin changed_origins:infection_kind changed_origins:";

	@Test
	void aFormIsLostOnDeathUnlessThePlayerKeepsItAfterDeath() {
		MinecraftServer world = world(CHOOSE + "start_transfurred", "die");
		assertNull(form(world));

		world = world(CHOOSE + "start_transfurred", "power grant changed_origins:keep_transfur_after_death", "die");
		assertNotNull(form(world));
	}

	@Test
	void usingASyringeSwitchesATransfurredPlayerWithThePowerCarryingTheFormData() {
		MinecraftServer world = world(CHOOSE + "transfurred", "tick 2", "use changed:form_dark_dragon");
		assertEquals("changed:form_dark_dragon", form(world).getParent().getFormId().toString());
		// An age of 2 comes from "tick 2" before the swap, which shows the new form kept the old
		// instance's age; the survival immunity carries over as well.
		assertEquals(2, form(world).ageAsVariant);
		assertTrue(((TransfurVariantInstanceExtensor) form(world)).getUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL));
		run(world, "use changed:form_latex_red_fox");
		assertEquals("changed:form_latex_red_fox", form(world).getParent().getFormId().toString());

		// Using with no item must leave the very same instance in place, which is why assertSame
		// is used rather than equality.
		TransfurVariantInstance<?> before = form(world);
		run(world, "use");
		assertSame(before, form(world));
		world = world(CHOOSE + "start_transfurred");
		before = form(world);
		// start_transfurred lacks the switch power, so the syringe leaves the form untouched.
		run(world, "use changed:form_dark_dragon");
		assertSame(before, form(world));
		// none_infection_kind has no form to switch from, so the syringe transfurs no one.
		world = world(CHOOSE + "none_infection_kind", "use changed:form_dark_dragon");
		assertNull(form(world));
	}
}
