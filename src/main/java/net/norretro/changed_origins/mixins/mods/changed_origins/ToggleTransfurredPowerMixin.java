/*
 * Applied only when changed_addon is present. Replaces ToggleTransfurredPower.unTransfurPlayer
 * with a version that first posts an UntransfurEvent of type SURVIVAL. A handled event can switch
 * the player to another variant or show a failure message instead of untransfurring; otherwise the
 * variant is unhooked and removed, and transfur progress is reset.
 */
package net.norretro.changed_origins.mixins.mods.changed_origins;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.norretro.changed_origins.annotations.ConditionalMixin;
import net.norretro.changed_origins.powers.ToggleTransfurredPower;
import net.norretro.changedaddon.event.UntransfurEvent;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ToggleTransfurredPower.class, remap = false)
@ConditionalMixin("changed_addon")
public class ToggleTransfurredPowerMixin {
    @Inject(method = "unTransfurPlayer",
            at = @At(value = "HEAD"), cancellable = true
    )
    private static void unTransfurPlayerHook(Player player, CallbackInfo ci) {
        // The original method is always cancelled, including on the early return below.
        ci.cancel();
        if (player.m_9236_().m_5776_())
            return;
        // The event carries the parent variant of the current instance, or null when the instance
        // is null.
        ProcessTransfur.ifPlayerTransfurred(player, instance -> {
            TransfurVariant<?> transfurVariant = null;
            if (instance != null) {
                transfurVariant = instance.getParent();
            }
            UntransfurEvent untransfurEvent = new UntransfurEvent(player, transfurVariant, UntransfurEvent.UntransfurType.SURVIVAL);
            // A true result from postEvent stops the normal untransfur. If a handler set
            // newVariant, the player is transfurred into it with progress 1, otherwise the
            // "changed_addon.untransfur.fail" message is shown.
            if (ChangedOriginsMod.postEvent(untransfurEvent)) {
                if (untransfurEvent.newVariant != null) {
                    ProcessTransfur.setPlayerTransfurVariant(player, untransfurEvent.newVariant,
                            TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), 1f, false);
                } else {
                    player.m_5661_(Component.m_237115_("changed_addon.untransfur.fail"), true);
                }
                return;
            }
            if (instance == null) return;
            // Unhooking comes before removal and the progress reset, so the instance is detached
            // from the player while it is still the current variant.
            instance.unhookAll(player);
            ProcessTransfur.removePlayerTransfurVariant(player); //Removes the transfur variant
            ProcessTransfur.setPlayerTransfurProgress(player, 0f); //Resets transfur progress
        });
    }
}
