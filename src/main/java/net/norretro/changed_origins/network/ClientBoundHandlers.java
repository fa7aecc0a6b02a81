/*
 * Client-side handler for the immunity sync packet. On the network thread it only queues work and
 * marks the packet handled. The queued task runs on the client's main thread, finds the player by
 * entity id and copies both flags onto that player's variant instance.
 */
package net.norretro.changed_origins.network;

import java.util.function.Supplier;

import net.norretro.changed_origins.data.TransfurVariantInstanceExtensor;
import net.norretro.changed_origins.event.UntransfurEvent;
import net.norretro.changed_origins.network.packets.SyncAllUntransfurImmunityPacket;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ClientBoundHandlers {
	/**
	 * Sets both flags on the client's copy of the player's variant instance.
	 */
	public static void handle(SyncAllUntransfurImmunityPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ClientLevel level = Minecraft.m_91087_().f_91073_;
			// Without a level the client is not in a world, so the packet's flags are dropped.
			if (level == null) return;
			// If the id does not name a player, or the player has no form, nothing is set; a null
			// variant fails the instanceof check.
			if (level.m_6815_(packet.entityId) instanceof Player player
					&& ProcessTransfur.getPlayerTransfurVariant(player) instanceof TransfurVariantInstanceExtensor extensor) {
				extensor.setUntransfurImmunityFor(UntransfurEvent.UntransfurType.COMMAND, packet.command);
				extensor.setUntransfurImmunityFor(UntransfurEvent.UntransfurType.SURVIVAL, packet.survival);
			}
		});
		// The packet is marked handled right away, before the queued task has run.
		context.setPacketHandled(true);
	}
}
