/*
 * Transfurs a player once when the power is gained: into the configured variant id, a random
 * member of the configured tag, or a random registered variant when neither is set. Per-container
 * Data records whether this has happened, and that flag is saved and loaded through the inherited
 * NBT hooks, so a later gain does not transfur again. The flag is set only when the transfur call
 * returns a non-null result, so a failed or skipped attempt is retried on the next gain.
 */
package net.norretro.changed_origins.powers;

import io.github.edwinmindcraft.apoli.api.ApoliAPI;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import net.norretro.changed_origins.init.ChangedOriginsPowersConfiguration;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.tags.ITagManager;

import org.jetbrains.annotations.NotNull;

public class StartTransfurredPower extends SimpleInstancedPowerFactory<ChangedOriginsPowersConfiguration.TransfurredConfig, StartTransfurredPower.Data> {
    public StartTransfurredPower() {
        super(ChangedOriginsPowersConfiguration.TransfurredConfig.CODEC);
    }

    @Override
    public Data createData()
    {
        return new Data();
    }

    /**
     * Holds the once-only flag; a fresh instance starts false, meaning not yet transfurred.
     */
    public static class Data implements IPowerData
    {

        protected boolean alreadyTransfured = false;

        public Data()
        {
        }

        @Override
        public void save(CompoundTag tag)
        {
            tag.m_128379_("alreadyTransfured", alreadyTransfured);
        }

        @Override
        public void load(CompoundTag tag)
        {
            // Keeps the current value when the key is absent, so a tag written without it loads as
            // not yet transfurred.
            if (tag.m_128441_("alreadyTransfured"))
            {
                this.alreadyTransfured = tag.m_128471_("alreadyTransfured");
            }

        }
    }

    /**
     * Uses the configured-power overload so it can reach the per-container data. Non-players, and
     * calls where the m_9236_().m_5776_() check is true, return before any data is read.
     */
    @Override
    public void onGained(@NotNull ConfiguredPower<ChangedOriginsPowersConfiguration.TransfurredConfig, ?> power, @NotNull Entity entity) {
        super.onGained(power, entity);
        ChangedOriginsPowersConfiguration.TransfurredConfig configuration = power.getConfiguration();
        Player player = EntityUtil.playerOrNull(entity);
        if (player == null) {
            return;
        }

        if (player.m_9236_().m_5776_()) {
            return;
        }

        TransfurVariantInstance<?> current = ProcessTransfur.getPlayerTransfurVariant(player);
        Data instanceData = getData(power, ApoliAPI.getPowerContainer(entity));
        // Once set, this flag stops every later gain from transfurring, for as long as this data
        // object persists.
        if (instanceData.alreadyTransfured) {return;}

        // With no variant or tag configured, an already transfurred player keeps their variant,
        // and the flag stays false.
        if (current != null && configuration.tag().isEmpty() && configuration.variant().isEmpty()) return;

        TransfurVariant<?> chosen = null;
        if (configuration.variant().isPresent()) {
            ResourceLocation id = configuration.variant().get();
            // An id absent from the registry gives null, which ends the method below without
            // setting the flag.
            chosen = ChangedRegistry.TRANSFUR_VARIANT.get().getValue(id);
        } else if (configuration.tag().isPresent()) {
            TagKey<TransfurVariant<?>> tag = configuration.tag().get();
            ITagManager<TransfurVariant<?>> tags = ChangedRegistry.TRANSFUR_VARIANT.get().tags();
            if (tags != null) {
                // An empty tag yields no element, so chosen stays null; if tags() is null, chosen
                // also stays null and the method returns the same way.
                chosen = tags.getTag(tag).getRandomElement(player.m_217043_()).orElse(null);
            }
        } else {
            IForgeRegistry<TransfurVariant<?>> registry = ChangedRegistry.TRANSFUR_VARIANT.get();
            // Skips as many registry values as m_188503_ returns for the registry size and takes
            // the next one; if that count reaches the size, findFirst is empty and nothing
            // happens.
            chosen = registry.getValues()
                    .stream()
                    .skip(player.m_217043_().m_188503_(registry.getValues().size()))
                    .findFirst()
                    .orElse(null);
        }

        if (chosen == null) return;
        // If the player already has the chosen variant, nothing is applied and the flag stays
        // false, so a later gain will try again.
        if (current != null && current.getParent().is(chosen)) return;

        // Tries to set the player transfur variant, only sets the alreadyTransfured to true if the player infact transfured
        if (ProcessTransfur.setPlayerTransfurVariant(player, chosen, TransfurContext.hazard(TransfurCause.DEFAULT), 1.0f, false) != null) {
            instanceData.alreadyTransfured = true;
        }
    }

    @Override
    protected void onGained(@NotNull ChangedOriginsPowersConfiguration.TransfurredConfig configuration, @NotNull Entity entity) {
        super.onGained(configuration, entity);
    }


}
