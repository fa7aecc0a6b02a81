/*
 * During common setup, registers the SyncAllUntransfurImmunityPacket type with ChangedOriginsMod.
 * It supplies the packet's encode method, a constructor as decoder, and a handler that passes each
 * received packet and its context supplier to ClientBoundHandlers.handle.
 */
package net.norretro.changed_origins.event;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.norretro.changed_origins.network.ClientBoundHandlers;
import net.norretro.changed_origins.network.packets.SyncAllUntransfurImmunityPacket;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "changed_origins", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonMod {
	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		addPackets();
	}


	private static void addPackets() {
		ChangedOriginsMod.addNetworkMessage(SyncAllUntransfurImmunityPacket.class, SyncAllUntransfurImmunityPacket::encode, SyncAllUntransfurImmunityPacket::new, (packet, contextSupplier) -> ClientBoundHandlers.handle(packet, contextSupplier));
	}
}
