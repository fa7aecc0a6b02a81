/*
 * Keeps a player transfurred by reapplying a target variant during ticks: the configured variant
 * id, a random member of the configured tag, or a random registered variant when neither is set.
 * canTick reports whether the player's current variant misses that target, and tick then picks a
 * variant and applies it, but only when the config's remain flag is true. The one-time transfur on
 * gain, inherited from StartTransfurredPower, still applies because onGained is not overridden.
 */
package net.norretro.changed_origins.powers;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import net.norretro.changed_origins.init.ChangedOriginsPowersConfiguration;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.tags.ITagManager;

import org.jetbrains.annotations.NotNull;

public class AlwaysTransfurredPower extends StartTransfurredPower {
    /**
     * Non-players never tick. With a variant id, ticking is wanted when the player has no variant
     * or a different one; an id missing from the registry looks up as null, so then only an
     * untransfurred player ticks. With a tag, ticking is wanted when the current variant is
     * outside it. With neither set this always returns true, and tick itself returns early for a
     * player who already has a variant.
     */
    @Override
    public boolean canTick(@NotNull ConfiguredPower<ChangedOriginsPowersConfiguration.TransfurredConfig, ?> configuration, @NotNull Entity entity) {
        Player player = EntityUtil.playerOrNull(entity);
        if (player == null) return false;

        TransfurVariantInstance<?> current = ProcessTransfur.getPlayerTransfurVariant(player);
        ChangedOriginsPowersConfiguration.TransfurredConfig config = configuration.getConfiguration();
        if (config.variant().isPresent()) {
            TransfurVariant<?> variant = ChangedRegistry.TRANSFUR_VARIANT.get().getValue(config.variant().get());
            return current == null || (variant != null && !current.getParent().is(variant));
        } else if (config.tag().isPresent()) {
            TagKey<TransfurVariant<?>> tag = config.tag().get();
            return current == null || !current.getParent().is(tag);
        } else {
            return true;
        }
    }

    /**
     * Reapplies the target only when remain() is true and the m_9236_().m_5776_() check is false.
     * With neither id nor tag set, any current variant is accepted, so only an untransfurred
     * player is given a random one.
     */
    @Override
    protected void tick(@NotNull ChangedOriginsPowersConfiguration.TransfurredConfig config, @NotNull Entity entity) {
        Player player = EntityUtil.playerOrNull(entity);
        if (player == null) return;

        if (!config.remain()) return;
        if (player.m_9236_().m_5776_()) return;

        TransfurVariantInstance<?> current = ProcessTransfur.getPlayerTransfurVariant(player);
        if (current != null && config.tag().isEmpty() && config.variant().isEmpty()) return;

        TransfurVariant<?> chosen = null;
        if (config.variant().isPresent()) {
            ResourceLocation id = config.variant().get();
            chosen = ChangedRegistry.TRANSFUR_VARIANT.get().getValue(id);
        } else if (config.tag().isPresent()) {
            TagKey<TransfurVariant<?>> tag = config.tag().get();
            ITagManager<TransfurVariant<?>> tags = ChangedRegistry.TRANSFUR_VARIANT.get().tags();
            if (tags != null) {
                // A tag with no members gives an empty Optional and so a null choice, which leaves
                // the player unchanged below.
                chosen = tags.getTag(tag).getRandomElement(player.m_217043_()).orElse(null);
            }
        } else {
            IForgeRegistry<TransfurVariant<?>> registry = ChangedRegistry.TRANSFUR_VARIANT.get();
            // Skips as many registry values as m_188503_ returns for the registry size and takes
            // the next one; if that count reaches the size, findFirst is empty and nothing is
            // applied.
            chosen = registry.getValues()
                    .stream()
                    .skip(player.m_217043_().m_188503_(registry.getValues().size()))
                    .findFirst()
                    .orElse(null);
        }

        if (chosen == null) return;
        // Without this check a player already in the chosen variant would be set to it again on
        // every tick.
        if (current != null && current.getParent().is(chosen)) return;

        // Applied as a hazard transfur with DEFAULT cause, the same call the start path uses, but
        // here the result is neither checked nor recorded.
        ProcessTransfur.setPlayerTransfurVariant(player, chosen, TransfurContext.hazard(TransfurCause.DEFAULT), 1.0f, false);
    }
}
