// Stand-in for the host: Changed's latex syringe: the variant it holds is in its tag under "form".
package net.ltxprogrammer.changed.item;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Syringe extends Item {
    public static TransfurVariant<?> getVariant(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("form")) return null;
        return ChangedRegistry.TRANSFUR_VARIANT.getValue(ResourceLocation.parse(tag.m_128461_("form")));
    }

    public static ItemStack setPureVariant(ItemStack stack, ResourceLocation form) {
        CompoundTag tag = stack.m_41783_() != null ? stack.m_41783_() : new CompoundTag();
        tag.m_128359_("form", form.toString());
        stack.m_41751_(tag);
        return stack;
    }
}
