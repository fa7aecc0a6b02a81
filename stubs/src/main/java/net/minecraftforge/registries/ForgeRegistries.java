// Stand-in for the host: Forge's ForgeRegistries, the two the mod and its codecs use.
package net.minecraftforge.registries;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = RegistryManager.create("minecraft:item");
    public static final ForgeRegistry<Attribute> ATTRIBUTES = RegistryManager.create("minecraft:attribute");
}
