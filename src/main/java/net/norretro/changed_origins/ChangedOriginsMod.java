/*
 * Entry point of the mod: its constructor attaches three deferred registers (power types,
 * conditions, origins) to the mod event bus, which registers their entries when the loader fires
 * registry events. The class also owns the mod's one network channel. addNetworkMessage gives each
 * message type the next id in call order, so both sides must register the same types in the same
 * order for the ids to match. resourceLoc builds ids in the mod's namespace, and postEvent posts
 * to the Forge game bus.
 */
package net.norretro.changed_origins;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.norretro.changed_origins.init.ChangedOriginsConditions;
import net.norretro.changed_origins.init.ChangedOriginsModOrigins;
import net.norretro.changed_origins.init.ChangedOriginsPowerTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ChangedOriginsMod.MODID)
public class ChangedOriginsMod {
	public static final String MODID = "changed_origins";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A peer's channel is accepted only when its protocol string equals "1" on either side, so
	 * builds with a different PROTOCOL_VERSION do not accept each other's channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(resourceLoc("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * The next id to hand out; it starts at 0, so the first message registered gets id 0, as
	 * ModStartTest expects for SyncAllUntransfurImmunityPacket.
	 */
	private static int messageID = 0;

	public ChangedOriginsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ChangedOriginsPowerTypes.POWER_TYPES.register(bus);
		ChangedOriginsConditions.CONDITIONS.register(bus);
		ChangedOriginsModOrigins.ORIGINS.register(bus);
	}

	public static ResourceLocation resourceLoc(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}

	/**
	 * Posts on the Forge event bus; true when the event was cancelled.
	 */
	public static boolean postEvent(Event event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Registering with the current id before incrementing keeps the ids dense: the first call
		// uses 0 and the second uses 1.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
