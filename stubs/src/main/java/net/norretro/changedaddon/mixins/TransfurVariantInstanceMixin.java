// Stand-in for the host: changed_addon's mixin (another mod), applied when changed_addon is loaded: Changed's variant
// instance holds the addon's untransfur immunity.
package net.norretro.changedaddon.mixins;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.norretro.changedaddon.event.UntransfurEvent;
import net.norretro.changedaddon.variant.TransfurVariantInstanceExtensor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import java.util.EnumSet;
import java.util.Set;

@Mixin(value = TransfurVariantInstance.class, remap = false)
public abstract class TransfurVariantInstanceMixin implements TransfurVariantInstanceExtensor {
    @Unique
    private final Set<UntransfurEvent.UntransfurType> changedAddon$immunities = EnumSet.noneOf(UntransfurEvent.UntransfurType.class);

    @Override
    public boolean getUntransfurImmunity(UntransfurEvent.UntransfurType type) {
        return changedAddon$immunities.contains(type);
    }

    @Override
    public void setUntransfurImmunity(UntransfurEvent.UntransfurType type, boolean immunity) {
        if (immunity) changedAddon$immunities.add(type);
        else changedAddon$immunities.remove(type);
    }
}
