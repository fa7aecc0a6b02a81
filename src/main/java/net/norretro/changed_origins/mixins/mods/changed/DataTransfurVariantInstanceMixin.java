/*
 * Adds two untransfur-immunity flags, one for survival and one for command untransfurs, to every
 * TransfurVariantInstance and stores them in the NBT that save writes and load reads. The mixin is
 * applied only when the changed_addon mod is absent.
 */
package net.norretro.changed_origins.mixins.mods.changed;

import net.norretro.changed_origins.annotations.ConditionalMixin;
import net.norretro.changed_origins.data.TransfurVariantInstanceExtensor;
import net.norretro.changed_origins.event.UntransfurEvent;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TransfurVariantInstance.class, remap = false)
@ConditionalMixin("!changed_addon")
public abstract class DataTransfurVariantInstanceMixin implements TransfurVariantInstanceExtensor {

    /**
     * Flag for UntransfurType.SURVIVAL; false unless set or loaded.
     */
    @Unique
    public boolean untransfurImmunity = false;
    /**
     * Flag for UntransfurType.COMMAND, saved under the "untransfurImmunityCheat" key.
     */
    @Unique
    public boolean untransfurImmunityCommand = false;

    @Override
    public boolean getUntransfurImmunityFor(UntransfurEvent.UntransfurType type) {
        // Any type other than SURVIVAL reads the command flag.
        return type == UntransfurEvent.UntransfurType.SURVIVAL ? untransfurImmunity : untransfurImmunityCommand;
    }

    @Override
    public void setUntransfurImmunityFor(UntransfurEvent.UntransfurType type, boolean value) {
        // Each type sets at most one flag, yet maySendDataUpdate is called on every call, even
        // when nothing changed.
        if (type == UntransfurEvent.UntransfurType.SURVIVAL) untransfurImmunity = value;
        if (type == UntransfurEvent.UntransfurType.COMMAND) untransfurImmunityCommand = value;
        maySendDataUpdate();
    }

    @Inject(method = "save", at = @At("RETURN"))
    private void InjectData(CallbackInfoReturnable<CompoundTag> info) {
        CompoundTag obj = info.getReturnValue();
        // The survival flag is always written, while the command flag is written only when true. A
        // false command flag therefore leaves no key, and load then keeps whatever value the
        // instance already holds.
        obj.m_128379_("untransfurImmunitySurvival", getUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL));
        if (getUntransfurImmunityFor(UntransfurEvent.UntransfurType.COMMAND)) {
            obj.m_128379_("untransfurImmunityCheat", getUntransfurImmunityFor(UntransfurEvent.UntransfurType.COMMAND));
        }
    }

    @Inject(method = "load", at = @At("RETURN"))
    private void readInjectedData(CompoundTag tag, CallbackInfo ci) {
        // Each key is applied only if present, so older saves without these keys leave both flags
        // unchanged.
        if (tag.m_128441_("untransfurImmunitySurvival")) {
            this.setUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL, tag.m_128471_("untransfurImmunitySurvival"));
        }

        if (tag.m_128441_("untransfurImmunityCheat")) {
            this.setUntransfurImmunityFor(UntransfurEvent.UntransfurType.COMMAND, tag.m_128471_("untransfurImmunityCheat"));
        }
    }


}
