// Stand-in for the host: Minecraft's Items, here the one the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42500_ = ForgeRegistries.ITEMS.register(ResourceLocation.parse("minecraft:bone"), new Item());
}
