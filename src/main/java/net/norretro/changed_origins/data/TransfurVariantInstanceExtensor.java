/*
 * Lets a transfur variant instance carry one immunity flag per untransfur type, which is read and
 * written through the two abstract accessors. The default sync method does work only when the
 * implementor is itself a TransfurVariantInstance with a host. On the server side it reads the
 * SURVIVAL and COMMAND flags and sends both in one SyncAllUntransfurImmunityPacket to that same
 * player, tagged with the host's own id (m_19879_).
 */
package net.norretro.changed_origins.data;

import net.norretro.changed_origins.event.UntransfurEvent;
import net.norretro.changed_origins.network.PacketsUtils;
import net.norretro.changed_origins.network.packets.SyncAllUntransfurImmunityPacket;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public interface TransfurVariantInstanceExtensor {

	boolean getUntransfurImmunityFor(UntransfurEvent.UntransfurType untransfurType);

	void setUntransfurImmunityFor(UntransfurEvent.UntransfurType type, boolean immunity);

	// Syncs the immunity flags to the host player, server side only
	default void maySendDataUpdate() {
		if (this instanceof TransfurVariantInstance<?> transfurVariantInstance) {
			Player host = transfurVariantInstance.getHost();
			if (host == null) return;
			if (!host.m_9236_().f_46443_ && host instanceof ServerPlayer serverPlayer) {
				// Bails out while f_8906_ is null, so no packet is built or sent in that state.
				if (serverPlayer.f_8906_ == null) return;
				boolean untransfurImmunitySurvival = getUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL);
				boolean untransfurImmunityCommand = getUntransfurImmunityFor(UntransfurEvent.UntransfurType.COMMAND);

				// The packet constructor takes the command flag before the survival flag, the
				// reverse of the order they are read above.
				PacketsUtils.sendToPlayer(new SyncAllUntransfurImmunityPacket(serverPlayer.m_19879_(), untransfurImmunityCommand, untransfurImmunitySurvival), serverPlayer);
			}

		}

	}

}
