// Stand-in for the host: Minecraft's Attributes, the ones the mod names.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health");
    public static final Attribute f_22281_ = register("generic.attack_damage");
    public static final Attribute f_22284_ = register("generic.armor");
    public static final Attribute f_22285_ = register("generic.armor_toughness");
    public static final Attribute f_22282_ = register("generic.attack_knockback");
    public static final Attribute f_22283_ = register("generic.attack_speed");

    /**
     * Registers plain attributes without the defaults and bounds that Minecraft's ranged ones
     * carry.
     */
    private static Attribute register(String path) {
        return ForgeRegistries.ATTRIBUTES.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), new Attribute());
    }
}
