// Stand-in for the host: Changed's attributes, the ones the mod names.
package net.ltxprogrammer.changed.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChangedAttributes {
    public static final RegistryObject<Attribute> TRANSFUR_DAMAGE = register("transfur_damage");
    public static final RegistryObject<Attribute> JUMP_STRENGTH = register("jump_strength");

    private static RegistryObject<Attribute> register(String name) {
        return RegistryObject.builtin(ForgeRegistries.ATTRIBUTES, ResourceLocation.fromNamespaceAndPath("changed", name), new Attribute());
    }
}
