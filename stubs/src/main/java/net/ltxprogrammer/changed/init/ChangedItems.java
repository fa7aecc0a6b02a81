// Stand-in for the host: Changed's items, the one the mod names.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChangedItems {
    public static final RegistryObject<Item> LATEX_SYRINGE = RegistryObject.builtin(ForgeRegistries.ITEMS, ResourceLocation.parse("changed:latex_syringe"), new Syringe());
}
