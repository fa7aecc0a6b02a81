// Stand-in for the host: changed_addon's UntransfurEvent (another mod): a cancelable untransfur of a player. While
// changed_addon is loaded, its listener cancels the event for a form immune to that event's type.
package net.norretro.changedaddon.event;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.norretro.changedaddon.variant.TransfurVariantInstanceExtensor;

@Cancelable
public class UntransfurEvent extends Event {
    public final Player player;
    public final TransfurVariant<?> from;
    public final UntransfurType untransfurType;
    public TransfurVariant<?> newVariant;

    public UntransfurEvent(Player player, TransfurVariant<?> from, UntransfurType untransfurType) {
        this.player = player;
        this.from = from;
        this.untransfurType = untransfurType;
    }

    public enum UntransfurType {
        SURVIVAL, COMMAND
    }

    @Mod.EventBusSubscriber(modid = "changed_addon")
    public static class ImmunityHandle {
        @SubscribeEvent
        public static void cancelForImmuneForm(UntransfurEvent event) {
            if (ProcessTransfur.getPlayerTransfurVariant(event.player) instanceof TransfurVariantInstanceExtensor extensor
                    && extensor.getUntransfurImmunity(event.untransfurType)) event.setCanceled(true);
        }
    }
}
