/*
 * Tests the toggle key of the transfur_switcher origin. Pressing it untransfurs the player or
 * gives back the kept form with its age. Granting no_untransfur sets the survival immunity on both
 * the server and client copies and blocks the toggle with a message, and revoking it clears the
 * flag. survivalImmunity casts any instance to the extensor interface to read that flag.
 */
package net.norretro.changed_origins;

import static net.norretro.changed_origins.TestWorld.clientForm;
import static net.norretro.changed_origins.TestWorld.form;
import static net.norretro.changed_origins.TestWorld.run;
import static net.norretro.changed_origins.TestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.norretro.changed_origins.data.TransfurVariantInstanceExtensor;
import net.norretro.changed_origins.event.UntransfurEvent;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class ToggleTransfurTest {
	static final String KEY = "key key.changed_origins.tertiary_active";

	static boolean survivalImmunity(Object instance) {
		return ((TransfurVariantInstanceExtensor) instance).getUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL);
	}

	@Test
	void toggleSwitchesBetweenHumanAndTheKeptFormWithItsData() {
		int[] untransfurs = {0};
		// Counts only untransfurs that no listener cancelled; the one-element array lets the
		// lambda update the count.
		MinecraftForge.EVENT_BUS.addListener(UntransfurEvent.class, event -> untransfurs[0] += event.isCanceled() ? 0 : 1);
		MinecraftServer world = world("origin changed_origins:infection_kind changed_origins:transfur_switcher", KEY);
		assertEquals(ChangedTransfurVariants.FALLBACK_VARIANT.get(), form(world).getParent());

		// The short key name "tertiary" must act like the full mapping, so exactly one untransfur
		// is counted.
		run(world, "tick 3", "key tertiary");
		assertNull(form(world));
		assertEquals(1, untransfurs[0]);
		// Neither a relog nor the quaternary key may bring the form back.
		run(world, "relog", "key key.changed_origins.quaternary_active");
		assertNull(form(world));
		run(world, "relog", KEY);
		assertEquals(ChangedTransfurVariants.FALLBACK_VARIANT.get(), form(world).getParent());
		// An age of 3, taken from "tick 3" before the untransfur, shows the form came back with
		// its old instance data rather than as a new one.
		assertEquals(3, form(world).ageAsVariant);
	}

	@Test
	void noUntransfurLocksTheFormSyncsTheLockToTheClientAndLetsGoWhenRevoked() {
		MinecraftServer world = world("origin changed_origins:infection_kind changed_origins:transfur_switcher", KEY,
				"power grant changed_origins:no_untransfur", "tick");
		assertTrue(survivalImmunity(form(world)));
		assertTrue(survivalImmunity(clientForm(world)));

		run(world, KEY);
		assertNotNull(form(world));
		// The blocked toggle must show changed_origins.untransfur.fail as the player's first
		// message.
		assertEquals("changed_origins.untransfur.fail", world.player.shownMessages.get(0));
		run(world, "relog");
		// The lock must still hold after a relog.
		assertTrue(survivalImmunity(form(world)));

		run(world, "power revoke changed_origins:no_untransfur");
		// Revoking must clear the flag on both sides, not only on the server.
		assertFalse(survivalImmunity(form(world)));
		assertFalse(survivalImmunity(clientForm(world)));
		run(world, KEY, KEY);
		assertNull(form(world));
	}
}
