/*
 * Turns a player into a transfur form and back each time a keyed power is activated, remembering
 * the form and its serialized state between activations. When the power is gained, a form the
 * player already has is recorded, but only if the power configures no variant of its own. Each
 * activation flips a per-player flag. Turning on applies the configured variant, else the recorded
 * one, else the fallback variant, and reapplies the stored state. Turning off first records the
 * current form and state, then removes the form through an event that other code can cancel.
 */
package net.norretro.changed_origins.powers;

import io.github.edwinmindcraft.apoli.api.ApoliAPI;
import io.github.edwinmindcraft.apoli.api.power.IActivePower;
import io.github.edwinmindcraft.apoli.api.power.ITogglePower;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import java.util.Objects;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.norretro.changed_origins.event.UntransfurEvent;
import net.norretro.changed_origins.init.ChangedOriginsPowersConfiguration.ToggleTransfurVariantConfig;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The power factory is also its own toggle handler, so the activation key, the per-player data and
 * the toggle logic all read the same configuration record.
 */
@SuppressWarnings("unused")
public class ToggleTransfurredPower extends SimpleInstancedPowerFactory<ToggleTransfurVariantConfig, ToggleTransfurredPower.InstanceData> implements ITogglePower<ToggleTransfurVariantConfig> {

    public ToggleTransfurredPower() {
        super(ToggleTransfurVariantConfig.CODEC);
    }

    @Override
    public @NotNull InstanceData createData() {
        return new InstanceData();
    }

    @Override
    public void tick(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> power, @NotNull Entity entity) {
        super.tick(power, entity);
    }

    @Override
    public void onGained(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> power, @NotNull Entity entity) {
        super.onGained(power, entity);
        Player player = EntityUtil.playerOrNull(entity);
        if (player == null) {
            return;
        }
        // Data is cleared on every gain, so a form remembered under an earlier grant of the power
        // is not carried into this one.
        ToggleTransfurredPower.InstanceData data = this.getData(power, ApoliAPI.getPowerContainer(entity));
        data.resetData();

        TransfurVariantInstance<?> transfurVariant = ProcessTransfur.getPlayerTransfurVariant(player);
        // With a variant set in the config, any form the player already has is not recorded;
        // turning on always uses the configured id.
        final boolean hasConfigVariant = power.getConfiguration().variant().isPresent();
        // Salva formas existentes
        if (transfurVariant != null && !hasConfigVariant) {
            data.saveVariant(transfurVariant);
            return;
        }

    }

    @Override
    public void onLost(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> configuration, @NotNull Entity entity) {
        super.onLost(configuration, entity);
    }

    @Override
    public void onRemoved(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> configuration, @NotNull Entity entity) {
        super.onRemoved(configuration, entity);
    }

    @Override
    public void onAdded(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> configuration, @NotNull Entity entity) {
        super.onAdded(configuration, entity);
    }

    public void toggle(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> power, @NotNull Entity entity) {
        // Only the server side flips the flag; on a client, activation leaves the data untouched.
        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        InstanceData data = this.getData(power, ApoliAPI.getPowerContainer(entity));
        ToggleTransfurVariantConfig config = power.getConfiguration();
        Player player = EntityUtil.playerOrNull(entity);
        if (player == null) {
            return;
        }
        // The flag is flipped before branching, so each call alternates: the first activation
        // after a gain turns the form on, the second turns it off.
        data.toggled = !data.toggled;
        final boolean hasConfigVariant = config.variant().isPresent();
        // Alterna forma
        if (data.toggled) {
            TransfurVariant<?> variantToApply = null;
            if (hasConfigVariant) {
                ResourceLocation id = config.variant().get();
                // If the id is not registered, the registry result decides the outcome: when it is
                // null, the flag stays on but no transfur is applied.
                variantToApply = ChangedRegistry.TRANSFUR_VARIANT.getValue(id);
            } else {
                // Usa variante salva se não houver no config
                variantToApply = data.transfurVariant;
                if (variantToApply == null) {
                    variantToApply = ChangedTransfurVariants.FALLBACK_VARIANT.get();
                }
            }

            if (variantToApply != null) {
                // The stored state is reapplied even when the variant comes from the config, so
                // abilities saved from the last form are loaded into the configured one. Progress
                // 0 is passed.
                transfurPlayerAndLoadData(player, variantToApply, data.variantData, 0f);
            }
        } else {
            if (ProcessTransfur.isPlayerTransfurred(player)) {
                // State is recorded before removal because removal discards the live instance; the
                // next activation restores exactly this form.
                data.saveVariant(ProcessTransfur.getPlayerTransfurVariant(player));
            }
            unTransfurPlayer(player);
        }
    }

    //Creates event for ChangedOrigins untransfur event
    public static void unTransfurPlayer(Player player) {
        // The whole untransfur runs only when this level check is false.
        if (player.m_9236_().m_5776_()) return;
        ProcessTransfur.ifPlayerTransfurred(player, p -> {
            TransfurVariant<?> untransfurFrom = null;
            if (p != null) {
                untransfurFrom = p.getParent();
            }
            UntransfurEvent untransfurEvent = new UntransfurEvent(player, untransfurFrom, UntransfurEvent.UntransfurType.SURVIVAL);
            // A true result from posting is treated as cancellation: the event's newVariant
            // replaces the form at progress 1, or, if it is null, the player only gets the failure
            // message and keeps the current form.
            if (ChangedOriginsMod.postEvent(untransfurEvent)) {
                //Untransfur or change player's variant
                if (untransfurEvent.newVariant == null) {
                    player.m_5661_(Component.m_237115_("changed_origins.untransfur.fail"), true);
                } else {
                    ProcessTransfur.setPlayerTransfurVariant(player, untransfurEvent.newVariant, TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), 1f, false);
                }

                //Returns because the event was cancelled
                return;
            }

            //Untransfurs the player normally
            if (p == null) return;
            // Unhooking happens before the variant is removed, while the instance is still
            // attached to the player; progress is then reset to 0.
            p.unhookAll(player);
            ProcessTransfur.removePlayerTransfurVariant(player);
            ProcessTransfur.setPlayerTransfurProgress(player, 0f);
        });
    }

    /**
     * A null variant does nothing. A non-null result from setting the variant receives the stored
     * state.
     */
    public static void transfurPlayerAndLoadData(Player player, TransfurVariant<?> latexVariant, CompoundTag data, float progress) {
        if (latexVariant == null) return;
        var tf = ProcessTransfur.setPlayerTransfurVariant(player, latexVariant, TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), progress);
        if (tf != null) {
            // The new instance's own save is taken first and the stored data is passed into it
            // before loading, so keys missing from the stored data come from the fresh instance
            // rather than being absent.
            CompoundTag startTag = tf.save();
            startTag.m_128391_(data);

            tf.load(startTag);
            for (var ability : tf.abilityInstances.entrySet()) {
                var iEntity = IAbstractChangedEntity.forEither(tf.getHost());
                if (iEntity != null) {
                    // Each ability of the restored instance is marked dirty for the host, once per
                    // entry in the ability map.
                    ability.getKey().setDirty(iEntity);
                }
            }
        }
    }

    @Override
    public void activate(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> configuredPower, @NotNull Entity entity) {
        // Activation is the only path in this class that reaches toggle.
        this.toggle(configuredPower, entity);
    }

    @Override
    public @NotNull IActivePower.Key getKey(@NotNull ConfiguredPower<ToggleTransfurVariantConfig, ?> configuredPower, @Nullable Entity entity) {
        // Each configured instance can bind its own key through its configuration.
        return configuredPower.getConfiguration().key();
    }

    /**
     * Per-player state: the on/off flag, the remembered variant, its serialized instance state,
     * and an extra tag that is only reset, saved and loaded here.
     */
    public static class InstanceData implements IPowerData {
        public boolean toggled = false;
        // Persiste a forma atual
        public TransfurVariant<?> transfurVariant;
        public CompoundTag variantData;
        public CompoundTag extraData = new CompoundTag();

        public void resetData(){
            // Both tags become empty rather than null, so a later toggle on passes a non-null tag
            // even if nothing was recorded.
            this.variantData = new CompoundTag();
            this.transfurVariant = null;
            this.extraData = new CompoundTag();
        }

        @Override
        public void save(CompoundTag tag) {
            tag.m_128379_("toggled", toggled);

            if (transfurVariant != null) {
                // Salva o ResourceLocation da forma
                tag.m_128359_("variantId", transfurVariant.getFormId().toString());
            }

            // Salva dados adicionais
            if (variantData != null) {
                tag.m_128365_("variantData", variantData);
            }
            // extraData is written unconditionally; load falls back to an empty tag when the key
            // is absent.
            tag.m_128365_("extraData", extraData);
        }

        @Override
        public void load(CompoundTag tag) {
            toggled = tag.m_128471_("toggled");

            // Recupera a forma
            if (tag.m_128441_("variantId")) {
                ResourceLocation id = ResourceLocation.parse(tag.m_128461_("variantId"));
                // An id that no longer matches a registered variant resolves to whatever the
                // registry returns for it.
                transfurVariant = ChangedRegistry.TRANSFUR_VARIANT.getValue(id);
            } else {
                transfurVariant = null;
            }

            // Recupera dados adicionais
            variantData = tag.m_128441_("variantData") ? tag.m_128469_("variantData") : null;
            extraData = tag.m_128441_("extraData") ? tag.m_128469_("extraData") : new CompoundTag();
        }

        public void saveVariant(TransfurVariantInstance<?> instance) {
            // A null instance leaves the previously recorded variant and data unchanged.
            if (instance == null) return;
            // Salva a forma atual
            transfurVariant = instance.getParent();

            // Serializa o estado da forma
            CompoundTag tag = instance.save();
            // Attribute snapshots and untransfur immunity are not kept, so restoring does not replay
            // stale attribute values or a lock whose power is gone.
            tag.m_128473_("previousAttributes");
            tag.m_128473_("newAttributes");
            tag.m_128473_("untransfurImmunitySurvival");
            tag.m_128473_("untransfurImmunityCheat");

            // Remove explicitamente habilidades conflitantes
            if (tag.m_128441_("abilities")) {
                CompoundTag abilities = tag.m_128469_("abilities");
                // Ability entries are keyed by their registry id string; requireNonNull throws if
                // either ability is not registered, aborting the save.
                String switchHands = Objects.requireNonNull(ChangedRegistry.ABILITY.getKey(ChangedAbilities.SWITCH_HANDS.get())).toString();
                abilities.m_128473_(switchHands);
                String chestAbility = Objects.requireNonNull(ChangedRegistry.ABILITY.getKey(ChangedAbilities.ACCESS_CHEST.get())).toString();
                abilities.m_128473_(chestAbility);
            }

            // Salva os dados limpos
            variantData = tag;
        }

        /**
         * Builds an instance detached from the player's current form and applies saved state to
         * it. It returns null when no variant is recorded.
         */
        public TransfurVariantInstance<?> createInstance(Player player) {
            if (transfurVariant == null) return null;

            TransfurVariantInstance<?> instance =
                    TransfurVariantInstance.variantFor(transfurVariant, player);

            if (variantData != null && instance != null) {
                instance.load(variantData);
            }

            return instance;
        }

    }

}
