// Stand-in for the host: Minecraft's FriendlyByteBuf, over Netty's buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps the Netty buffer here, where Minecraft's class extends ByteBuf itself.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }
}
