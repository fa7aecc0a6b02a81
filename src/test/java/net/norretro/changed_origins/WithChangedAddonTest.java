/*
 * Checks what changes when changed_addon counts as loaded: after ModLoader.load() the applied
 * mixins must be exactly this mod's five plus the addon's TransfurVariantInstanceMixin, and
 * TransfurVariantInstance must not implement the mod's TransfurVariantInstanceExtensor. A second
 * test drives a TestWorld server through step strings to show that no_untransfur keeps the form
 * until the power is revoked.
 */
package net.norretro.changed_origins;

import static net.norretro.changed_origins.ModStartTest.MIXINS;
import static net.norretro.changed_origins.TestWorld.form;
import static net.norretro.changed_origins.TestWorld.run;
import static net.norretro.changed_origins.TestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import cpw.mods.modlauncher.TransformingClassLoader;

import java.util.Set;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/**
 * Runs in a JVM of its own, started with changed_addon named as loaded (mixins apply once per JVM).
 */
class WithChangedAddonTest {
	/**
	 * Origin step that starts the world run, naming the infection_kind layer and the
	 * transfur_switcher origin.
	 */
	static final String SWITCHER = "origin changed_origins:infection_kind changed_origins:transfur_switcher";
	static final String KEY = "key tertiary";

	@Test
	void theChangedAddonMixinsApplyInPlaceOfTheModsOwnVariantData() {
		ModLoader.load();
		assertEquals(Set.of(MIXINS + "OriginsContainerMixin", MIXINS + "mods.changed.OriginsHelperMixin", MIXINS + "mods.changed.TransfurVariantInstanceMixin",
				MIXINS + "mods.changed_origins.NoUntransfurPowerMixin", MIXINS + "mods.changed_origins.ToggleTransfurredPowerMixin",
				"net.norretro.changedaddon.mixins.TransfurVariantInstanceMixin"), TransformingClassLoader.APPLIED_MIXINS);
		assertFalse(net.norretro.changed_origins.data.TransfurVariantInstanceExtensor.class.isAssignableFrom(TransfurVariantInstance.class));
	}

	@Test
	void theAddonKeepsAFormLockedByNoUntransfurUntilThePowerIsRevoked() {
		// The second key press comes after no_untransfur is granted and a tick passes, so the form
		// stays and the first shown message is the addon's untransfur failure key.
		MinecraftServer world = world(SWITCHER, KEY, "power grant changed_origins:no_untransfur", "tick", KEY);
		assertNotNull(form(world));
		assertEquals("changed_addon.untransfur.fail", world.player.shownMessages.get(0));

		// Once the power is revoked, two more key presses leave no form.
		run(world, "power revoke changed_origins:no_untransfur", KEY, KEY);
		assertNull(form(world));
	}
}
