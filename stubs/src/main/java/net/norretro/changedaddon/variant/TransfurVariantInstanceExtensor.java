// Stand-in for the host: changed_addon's extension of Changed's variant instance (another mod): its untransfur immunity.
package net.norretro.changedaddon.variant;

import net.norretro.changedaddon.event.UntransfurEvent;

public interface TransfurVariantInstanceExtensor {
    boolean getUntransfurImmunity(UntransfurEvent.UntransfurType type);

    void setUntransfurImmunity(UntransfurEvent.UntransfurType type, boolean immunity);
}
