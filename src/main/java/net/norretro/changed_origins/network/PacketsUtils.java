/*
 * Sends a packet over the mod channel to one player's client; its class must first be registered
 * through addNetworkMessage.
 */
package net.norretro.changed_origins.network;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class PacketsUtils {
	public static <T> void sendToPlayer(T packet, ServerPlayer player) {
		ChangedOriginsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}
}
