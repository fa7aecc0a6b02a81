/*
 * Switches an already transfurred server player to a new transfur variant when they finish using
 * an item whose tag holds a "form" entry, but only if they have the SWITCH_TRANSFUR_ON_USE power.
 * The handler saves the current variant instance's data and passes it to
 * transfurPlayerAndLoadData. That method sets the new variant and then loads the saved data into
 * it, so state carries over between forms.
 */
package net.norretro.changed_origins.event;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import java.util.Optional;

import net.norretro.changed_origins.init.ChangedOriginsPowers;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.item.Syringe;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CommonEvent {

	/**
	 * Runs at HIGHEST priority, so it acts before lower-priority listeners for the same event.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerUseItem(LivingEntityUseItemEvent.Finish event) {
		final ItemStack item = event.getItem();
		final LivingEntity livingEntity = event.getEntity();

		// The null check on m_41783_() must come first, because the second call is made on its
		// result.
		if (item.m_41783_() == null || !item.m_41783_().m_128441_("form")) return;
		final TransfurVariant<?> variant = Syringe.getVariant(item);

		if (variant == null) return;

		if (livingEntity instanceof ServerPlayer serverPlayer) {
			// Players who are not transfurred return here, so this power only swaps an existing
			// form and never starts one.
			final TransfurVariantInstance<?> transfurVariantInstance = ProcessTransfur.getPlayerTransfurVariant(serverPlayer);
			if (transfurVariantInstance == null) return;

			LazyOptional<IPowerContainer> iPowerContainerLazyOptional = IPowerContainer.get(serverPlayer);
			Optional<IPowerContainer> resolve = iPowerContainerLazyOptional.resolve();
			// Continues only when both the LazyOptional reports present and its resolved Optional
			// holds a value.
			if (!iPowerContainerLazyOptional.isPresent() || resolve.isEmpty()) return;
			IPowerContainer iPowerContainer = resolve.get();

			if (iPowerContainer.hasPower(ChangedOriginsPowers.SWITCH_TRANSFUR_ON_USE)) {
				CompoundTag data = transfurVariantInstance.save();
				// Passes a progress of 1 as the last argument.
				transfurPlayerAndLoadData(serverPlayer, variant, data, 1);
			}
		}
	}

	/**
	 * Returns without effect for a null variant, and skips all loading if setPlayerTransfurVariant
	 * returns null.
	 */
	public static void transfurPlayerAndLoadData(Player player, TransfurVariant<?> latexVariant, CompoundTag data, float progress) {
		if (latexVariant == null) return;

		TransfurVariantInstance<?> tf = ProcessTransfur.setPlayerTransfurVariant(player, latexVariant, TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), progress);
		if (tf != null) {
			// Takes the new instance's own save, applies data to it with m_128391_, and loads the
			// result back into the same instance.
			CompoundTag save = tf.save();
			save.m_128391_(data);
			tf.load(save);
			for (var ability : tf.abilityInstances.entrySet()) {
				// The host is converted once per ability entry. If the conversion yields null,
				// that ability is skipped instead of being marked dirty.
				IAbstractChangedEntity entity = IAbstractChangedEntity.forEither(tf.getHost());
				if (entity == null) continue;
				ability.getKey().setDirty(entity);
			}
		}
	}
}
