/*
 * Applied only when changed_addon is present. Replaces NoUntransfurPower.setUntransfurImmunity so
 * the value is stored as the SURVIVAL immunity on the player's current transfur variant instance,
 * through changed_addon's extensor interface.
 */
package net.norretro.changed_origins.mixins.mods.changed_origins;

import net.norretro.changed_origins.annotations.ConditionalMixin;
import net.norretro.changed_origins.powers.NoUntransfurPower;
import net.norretro.changedaddon.event.UntransfurEvent;
import net.norretro.changedaddon.variant.TransfurVariantInstanceExtensor;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = NoUntransfurPower.class, remap = false)
@ConditionalMixin("changed_addon")
public class NoUntransfurPowerMixin {

    @Inject(method = "setUntransfurImmunity", at = @At("HEAD"), cancellable = true)
    private void setUntransfurImmunityHook(Entity entity, boolean value, CallbackInfo ci) {
        // Cancelling at HEAD means the original method body never runs; everything it should do
        // happens below.
        ci.cancel();
        // EntityUtil.playerOrNull is given any entity, so non-players may reach this lookup.
        TransfurVariantInstance<?> transfurVariant = ProcessTransfur.getPlayerTransfurVariant(EntityUtil.playerOrNull(entity));
        // If the result is not an extensor, null included, the call is silently ignored and no
        // immunity is recorded.
        if (transfurVariant instanceof TransfurVariantInstanceExtensor extensor) {
            extensor.setUntransfurImmunity(UntransfurEvent.UntransfurType.SURVIVAL, value);
        }
    }
}
