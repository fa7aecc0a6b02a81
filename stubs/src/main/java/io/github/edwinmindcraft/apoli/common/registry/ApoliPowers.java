// Stand-in for the host: Apoli's own power factories that the mod configures; they need no effect here beyond their configuration.
package io.github.edwinmindcraft.apoli.common.registry;

import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.apoli.common.power.configuration.AttributeConfiguration;
import io.github.edwinmindcraft.apoli.common.power.configuration.ConditionedAttributeConfiguration;
import io.github.edwinmindcraft.apoli.common.power.configuration.ValueModifyingPowerConfiguration;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public class ApoliPowers {
    public static final RegistryObject<PowerFactory<AttributeConfiguration>> ATTRIBUTE = register("attribute", AttributeConfiguration.CODEC);
    public static final RegistryObject<PowerFactory<ConditionedAttributeConfiguration>> CONDITIONED_ATTRIBUTE = register("conditioned_attribute", ConditionedAttributeConfiguration.CODEC);
    public static final RegistryObject<PowerFactory<ValueModifyingPowerConfiguration>> MODIFY_HEALING = register("modify_healing", ValueModifyingPowerConfiguration.CODEC);

    private static <C extends IDynamicFeatureConfiguration> RegistryObject<PowerFactory<C>> register(String name, Codec<C> codec) {
        // The anonymous factory overrides nothing, so granting these powers changes nothing on the
        // entity in this stub, unlike Apoli, whose attribute power adds its modifiers when added
        // and takes them off when removed.
        return RegistryObject.builtin(ApoliRegistries.POWER_FACTORIES, ResourceLocation.fromNamespaceAndPath("apoli", name), new PowerFactory<C>(codec) {
        });
    }
}
