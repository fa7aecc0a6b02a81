// Stand-in for the host: Minecraft's LocalPlayer, the client's copy of the player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name, int id) {
        super(level, name, id);
    }
}
