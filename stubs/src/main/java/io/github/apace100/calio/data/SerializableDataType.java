// Stand-in for the host: Calio's SerializableDataType: how a type is sent, received and read from JSON.
package io.github.apace100.calio.data;

import com.google.gson.JsonElement;
import net.minecraft.network.FriendlyByteBuf;

import java.util.function.BiConsumer;
import java.util.function.Function;

public class SerializableDataType<T> {
    private final BiConsumer<FriendlyByteBuf, T> send;
    private final Function<FriendlyByteBuf, T> receive;
    private final Function<JsonElement, T> read;

    /**
     * The type argument is dropped in this stub, while Calio's class keeps it as the type's data
     * class.
     */
    public SerializableDataType(Class<T> type, BiConsumer<FriendlyByteBuf, T> send, Function<FriendlyByteBuf, T> receive, Function<JsonElement, T> read) {
        this.send = send;
        this.receive = receive;
        this.read = read;
    }

    public void send(FriendlyByteBuf buffer, T value) {
        send.accept(buffer, value);
    }

    public T receive(FriendlyByteBuf buffer) {
        return receive.apply(buffer);
    }

    public T read(JsonElement json) {
        return read.apply(json);
    }
}
