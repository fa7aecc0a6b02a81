// Stand-in for the host: Changed's AbstractAbilityInstance, an ability's state in one variant instance.
package net.ltxprogrammer.changed.ability;

import net.minecraft.nbt.CompoundTag;

public class AbstractAbilityInstance {
    private CompoundTag state = new CompoundTag();

    public CompoundTag save() {
        return state.copy();
    }

    public void load(CompoundTag tag) {
        state = tag.copy();
    }
}
