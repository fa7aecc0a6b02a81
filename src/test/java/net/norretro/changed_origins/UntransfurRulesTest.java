/*
 * Tests the untransfur immunity rules. Each flag cancels only an UntransfurEvent of its own type.
 * The command flag is saved into the instance's data only once it is set, and loading data that
 * lacks it keeps the flag. The flag reaches the client copy as the command flag and not the
 * survival one. The override tag lifts Changed's refusal only for the server player.
 */
package net.norretro.changed_origins;

import static net.norretro.changed_origins.TestWorld.clientForm;
import static net.norretro.changed_origins.TestWorld.form;
import static net.norretro.changed_origins.TestWorld.world;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.edwinmindcraft.origins.common.capabilities.OriginContainer;

import net.norretro.changed_origins.data.TransfurVariantInstanceExtensor;
import net.norretro.changed_origins.event.UntransfurEvent;
import net.norretro.changed_origins.event.UntransfurEvent.UntransfurType;
import net.ltxprogrammer.changed.extension.origins.OriginsHelper;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class UntransfurRulesTest {
	@Test
	void eachImmunityCancelsOnlyAnUntransfurOfItsOwnType() {
		MinecraftServer world = world("origin changed_origins:infection_kind changed_origins:start_transfurred");
		((TransfurVariantInstanceExtensor) form(world)).setUntransfurImmunityFor(UntransfurType.COMMAND, true);

		// postEvent returns true only when a listener cancelled the event: the COMMAND flag leaves
		// a SURVIVAL untransfur uncancelled but cancels a COMMAND one.
		assertFalse(ChangedOriginsMod.postEvent(new UntransfurEvent(world.player, form(world).getParent(), UntransfurType.SURVIVAL)));
		assertTrue(ChangedOriginsMod.postEvent(new UntransfurEvent(world.player, form(world).getParent(), UntransfurType.COMMAND)));
	}

	@Test
	void theCommandImmunityIsSavedOnlyWhenSetReachesTheClientAsCommandAndSurvivesAnAbsentKey() {
		MinecraftServer world = world("origin changed_origins:infection_kind changed_origins:start_transfurred");
		TransfurVariantInstance<?> instance = form(world);
		// Before the flag is set, the saved data must have no untransfurImmunityCheat entry; after
		// setting it, that entry reads true.
		assertFalse(instance.save().m_128441_("untransfurImmunityCheat"));
		((TransfurVariantInstanceExtensor) instance).setUntransfurImmunityFor(UntransfurType.COMMAND, true);
		assertTrue(instance.save().m_128471_("untransfurImmunityCheat"));

		// Loading an empty tag must leave the flag as it was instead of resetting it to false.
		instance.load(new CompoundTag());
		assertTrue(((TransfurVariantInstanceExtensor) instance).getUntransfurImmunityFor(UntransfurType.COMMAND));
		assertTrue(((TransfurVariantInstanceExtensor) clientForm(world)).getUntransfurImmunityFor(UntransfurType.COMMAND));
		assertFalse(((TransfurVariantInstanceExtensor) clientForm(world)).getUntransfurImmunityFor(UntransfurType.SURVIVAL));
	}

	@Test
	void theOverrideTagLiftsChangedsRefusalForServerPlayersOnly() {
		MinecraftServer world = world("origin changed_origins:infection_kind changed_origins:start_transfurred");
		// The client player is given the same origins as the server player, so only its side
		// differs between the two checks.
		OriginContainer.attach(world.clientPlayer).getOrigins().putAll(OriginContainer.of(world.player).getOrigins());

		assertFalse(OriginsHelper.doesOriginUsePlayer(world.player));
		assertTrue(OriginsHelper.doesOriginUsePlayer(world.clientPlayer));
	}
}
