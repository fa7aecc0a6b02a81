// Stand-in for the host: Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }
}
