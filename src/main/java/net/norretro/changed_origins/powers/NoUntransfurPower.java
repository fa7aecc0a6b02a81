/*
 * Makes a transfurred player immune to survival untransfurs while the power ticks, by setting a
 * SURVIVAL immunity flag on the player's variant instance, and clears that flag when the power is
 * lost or removed. The nested handler listens for UntransfurEvent and cancels it when the variant
 * instance holds the flag matching the event's type, SURVIVAL or COMMAND. The flag lives on the
 * variant instance, so it only has effect when that instance is a TransfurVariantInstanceExtensor.
 */
package net.norretro.changed_origins.powers;

import io.github.edwinmindcraft.apoli.api.configuration.NoConfiguration;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;

import net.norretro.changed_origins.data.TransfurVariantInstanceExtensor;
import net.norretro.changed_origins.event.UntransfurEvent;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

public class NoUntransfurPower extends PowerFactory<NoConfiguration> {
    public NoUntransfurPower() {
        super(NoConfiguration.CODEC);
    }

    @Override
    protected void onRespawn(@NotNull NoConfiguration configuration, @NotNull Entity entity) {
        super.onRespawn(configuration, entity);

    }

    /**
     * Forces ticking whenever the player has a variant, so the immunity flag gets set; otherwise
     * defers to the default rule.
     */
    @Override
    public boolean canTick(@NotNull ConfiguredPower<NoConfiguration, ?> configuration, @NotNull Entity entity) {
        TransfurVariantInstance<?> transfurVariant = ProcessTransfur.getPlayerTransfurVariant(EntityUtil.playerOrNull(entity));
        if (transfurVariant != null) return true;
        return super.canTick(configuration, entity);
    }

    /**
     * Sets the flag on every tick rather than once, so a variant instance that replaces an earlier
     * one also receives it; nothing is changed when the m_9236_().m_5776_() check is true.
     */
    @Override
    protected void tick(@NotNull NoConfiguration configuration, @NotNull Entity entity) {
        super.tick(configuration, entity);
        if (entity.m_9236_().m_5776_()) return;
        setUntransfurImmunity(entity, true);
    }

    /**
     * Clears the flag on the current variant, so the player can be untransfurred again once the
     * power is gone.
     */
    @Override
    protected void onLost(@NotNull NoConfiguration configuration, @NotNull Entity entity) {
        super.onLost(configuration, entity);
        if (entity.m_9236_().m_5776_()) return;
        setUntransfurImmunity(entity, false);
    }

    @Override
    protected void onRemoved(@NotNull NoConfiguration configuration, @NotNull Entity entity) {
        super.onRemoved(configuration, entity);
        if (entity.m_9236_().m_5776_()) return;
        setUntransfurImmunity(entity, false);
    }

    /**
     * Only the SURVIVAL flag is written here; a player without a variant, or one whose variant is
     * not an extensor, is left untouched.
     */
    private void setUntransfurImmunity(@NotNull Entity entity, boolean value) {
        TransfurVariantInstance<?> transfurVariant = ProcessTransfur.getPlayerTransfurVariant(EntityUtil.playerOrNull(entity));
        if (transfurVariant instanceof TransfurVariantInstanceExtensor extensor) {
            extensor.setUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL, value);
        }
    }

    //Events
    @Mod.EventBusSubscriber
    public static class EventHandle {
        /**
         * Cancels only when the event's type matches a flag set for that same type; for example, a
         * SURVIVAL flag does not block a COMMAND untransfur. Players whose variant is null or not
         * an extensor are never blocked.
         */
        @SubscribeEvent
        public static void cancelUntransfur(UntransfurEvent event) {
            Player player = event.getPlayer();

            TransfurVariantInstance<?> transfurVariant = ProcessTransfur.getPlayerTransfurVariant(player);

            if (transfurVariant instanceof TransfurVariantInstanceExtensor transfurVariantInstanceExtensor) {

                if (transfurVariantInstanceExtensor.getUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL)
                        && event.untransfurType == UntransfurEvent.UntransfurType.SURVIVAL) {
                    event.setCanceled(true);
                } else if (transfurVariantInstanceExtensor.getUntransfurImmunityFor(UntransfurEvent.UntransfurType.COMMAND)
                        && event.untransfurType == UntransfurEvent.UntransfurType.COMMAND) {
                    event.setCanceled(true);
                }
            }

        }
    }
}
