// Stand-in for the host: Minecraft's Player: a name and the messages shown to it.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public abstract class Player extends LivingEntity {
    public final String name;
    public final List<String> shownMessages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    protected Player(Level level, String name, int id) {
        super(level, id);
        this.name = name;
    }

    /**
     * Records the text regardless of actionBar, so chat and action-bar messages share one list.
     */
    public void m_5661_(Component message, boolean actionBar) {
        shownMessages.add(message.getString());
    }
}
