// Stand-in for the host: Forge's SimpleChannel: a message is encoded, carried by the player's connection and decoded and handled on the client.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Registering a class twice replaces its entry, and the index is never written to the
        // buffer, where Forge sends it as the discriminator.
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    public Map<Class<?>, Integer> messageIndexes() {
        Map<Class<?>, Integer> indexes = new LinkedHashMap<>();
        messages.forEach((type, message) -> indexes.put(type, message.index));
        return indexes;
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder.accept(message, buffer);
        target.player().f_8906_.deliver(() -> {
            NetworkEvent.Context context = new NetworkEvent.Context();
            registered.handler.accept(registered.decoder.apply(buffer), () -> context);
        });
    }
}
