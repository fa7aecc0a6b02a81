// Stand-in for the host: Forge's ForgeMod, the attributes the mod names.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = register("step_height_addition");
    public static final RegistryObject<Attribute> ENTITY_REACH = register("entity_reach");
    public static final RegistryObject<Attribute> BLOCK_REACH = register("block_reach");

    /**
     * Registers at class load, not through a deferred register as Forge does.
     */
    private static RegistryObject<Attribute> register(String name) {
        return RegistryObject.builtin(ForgeRegistries.ATTRIBUTES, ResourceLocation.fromNamespaceAndPath("forge", name), new Attribute());
    }
}
