// Stand-in for the host: Changed's abilities, the ones the mod names.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public class ChangedAbilities {
    public static final RegistryObject<AbstractAbility<?>> SWITCH_HANDS = register("switch_hands");
    public static final RegistryObject<AbstractAbility<?>> ACCESS_CHEST = register("access_chest");

    private static RegistryObject<AbstractAbility<?>> register(String name) {
        return RegistryObject.builtin(ChangedRegistry.ABILITY.registry, ResourceLocation.fromNamespaceAndPath("changed", name), new AbstractAbility<>());
    }
}
