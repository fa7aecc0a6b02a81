package net.norretro.changed_origins.event;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted before a player is untransfurred. Cancelling it keeps the form; a listener may also set
 * newVariant, the variant to switch to instead.
 */
@Cancelable
public class UntransfurEvent extends Event {
	private final Player player;
	public final TransfurVariant<?> from;
	public final UntransfurType untransfurType;
	public TransfurVariant<?> newVariant;

	public UntransfurEvent(Player player, TransfurVariant<?> from, UntransfurType untransfurType) {
		this.player = player;
		this.from = from;
		this.untransfurType = untransfurType;
	}

	public Player getPlayer() {
		return player;
	}

	public enum UntransfurType {
		SURVIVAL, COMMAND
	}
}
