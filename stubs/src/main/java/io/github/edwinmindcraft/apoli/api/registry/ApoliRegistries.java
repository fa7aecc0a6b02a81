// Stand-in for the host: Apoli's registries of power and condition factories.
package io.github.edwinmindcraft.apoli.api.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class ApoliRegistries {
    public static final ResourceKey<Registry<PowerFactory<?>>> POWER_FACTORY_KEY = ResourceKey.createRegistryKey(ResourceLocation.parse("apoli:powers"));
    public static final ResourceKey<Registry<EntityCondition<?>>> ENTITY_CONDITION_KEY = ResourceKey.createRegistryKey(ResourceLocation.parse("apoli:entity_condition"));
    public static final ForgeRegistry<PowerFactory<?>> POWER_FACTORIES = RegistryManager.get(POWER_FACTORY_KEY);
    public static final ForgeRegistry<EntityCondition<?>> ENTITY_CONDITION = RegistryManager.get(ENTITY_CONDITION_KEY);
}
