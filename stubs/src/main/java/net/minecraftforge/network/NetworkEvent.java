// Stand-in for the host: Forge's NetworkEvent.Context, for a packet handled on this machine's one thread.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, Runnable::run);
        }

        /** The stand-in handles every packet as it arrives; there is no later handler to tell. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
