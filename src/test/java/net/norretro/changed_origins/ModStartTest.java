/*
 * Loads the mod and checks what it leaves behind: the ids it registered in the Apoli power
 * factory, entity condition and origins registries, the channel id of the sync packet, the two key
 * mappings, Apoli's power key bindings, and the exact set of applied mixins. ownIds keeps only ids
 * in the changed_origins namespace, so other mods' content does not change the compared sets.
 */
package net.norretro.changed_origins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.modlauncher.TransformingClassLoader;

import io.github.apace100.apoli.ApoliClient;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.norretro.changed_origins.data.TransfurVariantInstanceExtensor;
import net.norretro.changed_origins.network.packets.SyncAllUntransfurImmunityPacket;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryManager;

import org.junit.jupiter.api.Test;

class ModStartTest {
	static final String MIXINS = "net.norretro.changed_origins.mixins.";

	static Set<String> ownIds(Set<ResourceLocation> ids) {
		return ids.stream().filter(id -> id.m_135827_().equals("changed_origins")).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
	}

	@Test
	void modRegistersItsContentAndAppliesTheMixinsForAGameWithoutChangedAddon() {
		ModLoader.load();

		assertEquals(Set.of("keep_transfur_after_death", "switch_transfur_on_use", "no_untransfur", "start_transfurred", "always_transfurred", "toggle_transfurred"),
				ownIds(RegistryManager.get(ApoliRegistries.POWER_FACTORY_KEY).getKeys()));
		assertEquals(Set.of("is_transfurred", "can_be_transfurred"), ownIds(RegistryManager.get(ApoliRegistries.ENTITY_CONDITION_KEY).getKeys()));
		assertEquals(Set.of("none_infection_kind"), ownIds(RegistryManager.get(OriginsDynamicRegistries.ORIGINS_REGISTRY).getKeys()));
		// Id 0 means the sync packet was the first message registered on the channel.
		assertEquals(0, ChangedOriginsMod.PACKET_HANDLER.messageIndexes().get(SyncAllUntransfurImmunityPacket.class));
		// This is compared as a list, not a set, so the tertiary mapping must be registered before
		// the quaternary one.
		assertEquals(List.of("key.changed_origins.tertiary_active", "key.changed_origins.quaternary_active"),
				RegisterKeyMappingsEvent.REGISTERED.stream().map(KeyMapping::m_90860_).toList());
		// The power key bindings must hold both the full mapping keys and the short names tertiary
		// and quaternary.
		assertEquals(Set.of("key.changed_origins.tertiary_active", "key.changed_origins.quaternary_active", "tertiary", "quaternary"), ApoliClient.POWER_KEY_BINDINGS.keySet());

		// The game here runs without ChangedAddon, so this exact set is what must be applied in
		// that case; an extra or missing mixin fails the test.
		assertEquals(Set.of(MIXINS + "OriginsContainerMixin", MIXINS + "mods.changed.DataTransfurVariantInstanceMixin", MIXINS + "mods.changed.OriginsHelperMixin",
				MIXINS + "mods.changed.TransfurVariantInstanceMixin"), TransformingClassLoader.APPLIED_MIXINS);
		// The mixins must make TransfurVariantInstance implement the extensor interface, which the
		// casts in the other tests depend on.
		assertTrue(TransfurVariantInstanceExtensor.class.isAssignableFrom(TransfurVariantInstance.class));
	}
}
