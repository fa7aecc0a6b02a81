// Stand-in for the host: Minecraft's server-side connection of a player; it carries packets to that player's client.
package net.minecraft.server.network;

import java.util.function.Consumer;

public class ServerGamePacketListenerImpl {
    private final Consumer<Runnable> client;

    public ServerGamePacketListenerImpl(Consumer<Runnable> client) {
        this.client = client;
    }

    public void deliver(Runnable onClient) {
        client.accept(onClient);
    }
}
