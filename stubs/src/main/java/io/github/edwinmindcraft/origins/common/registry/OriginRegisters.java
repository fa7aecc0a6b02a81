// Stand-in for the host: Origins' registered content, the empty origin.
package io.github.edwinmindcraft.origins.common.registry;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

import java.util.List;
import java.util.Set;

public class OriginRegisters {
    public static final RegistryObject<Origin> EMPTY = RegistryObject.builtin(RegistryManager.get(OriginsDynamicRegistries.ORIGINS_REGISTRY), ResourceLocation.parse("origins:empty"),
            new Origin(List.of(), ItemStack.f_41583_, true, Integer.MAX_VALUE, Impact.NONE, Component.m_237119_(), Component.m_237119_(), Set.of(), true));
}
