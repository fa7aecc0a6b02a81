// Stand-in for the host: Changed's registries of transfur variants and abilities.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

import java.util.function.Supplier;

public class ChangedRegistry {
    public static final RegistryHolder<TransfurVariant<?>> TRANSFUR_VARIANT = new RegistryHolder<>(RegistryManager.create("changed:transfur_variant"));
    public static final RegistryHolder<AbstractAbility<?>> ABILITY = new RegistryHolder<>(RegistryManager.create("changed:ability"));

    public static class RegistryHolder<T> implements Supplier<IForgeRegistry<T>> {
        public final ForgeRegistry<T> registry;

        RegistryHolder(ForgeRegistry<T> registry) {
            this.registry = registry;
        }

        @Override
        public IForgeRegistry<T> get() {
            return registry;
        }

        public T getValue(ResourceLocation id) {
            return registry.getValue(id);
        }

        public ResourceLocation getKey(T value) {
            return registry.getKey(value);
        }
    }
}
