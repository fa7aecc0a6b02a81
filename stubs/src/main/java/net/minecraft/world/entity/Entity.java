// Stand-in for the host: Minecraft's Entity: an id, a level and a random source.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private static int nextId = 1;

    private final int id;
    private final Level level;
    private final RandomSource random = RandomSource.create();

    protected Entity(Level level) {
        this(level, nextId++);
    }

    /** An entity as the client sees it, under the id the server gave it. */
    protected Entity(Level level, int id) {
        this.id = id;
        this.level = level;
        level.addEntity(this);
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public RandomSource m_217043_() {
        return random;
    }
}
