// Stand-in for the host: changed_addon's UntransfurEvent (another mod): a cancelable untransfur of a player.
package net.norretro.changedaddon.event;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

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
}
