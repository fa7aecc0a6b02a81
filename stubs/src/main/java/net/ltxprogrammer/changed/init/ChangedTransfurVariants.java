// Stand-in for the host: Changed's transfur variants: the ones the mod names and a few more.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public class ChangedTransfurVariants {
    public static final RegistryObject<TransfurVariant<?>> FALLBACK_VARIANT = register("light_latex_wolf");
    public static final RegistryObject<TransfurVariant<?>> WHITE_LATEX_WOLF_MALE = register("white_latex_wolf_male");
    public static final RegistryObject<TransfurVariant<?>> DARK_LATEX_WOLF_MALE = register("dark_latex_wolf_male");
    public static final RegistryObject<TransfurVariant<?>> LATEX_TIGER_SHARK = register("latex_tiger_shark");
    public static final RegistryObject<TransfurVariant<?>> LATEX_SHARK_MALE = register("latex_shark_male");
    public static final RegistryObject<TransfurVariant<?>> LATEX_SQUID_DOG_MALE = register("latex_squid_dog_male");
    public static final RegistryObject<TransfurVariant<?>> LATEX_PURPLE_FOX = register("latex_purple_fox");
    public static final RegistryObject<TransfurVariant<?>> LATEX_RED_FOX = register("latex_red_fox");
    public static final RegistryObject<TransfurVariant<?>> LATEX_SIAMESE_CAT = register("latex_siamese_cat");
    public static final RegistryObject<TransfurVariant<?>> LATEX_SNOW_LEOPARD_FEMALE = register("latex_snow_leopard_female");
    public static final RegistryObject<TransfurVariant<?>> LATEX_SNOW_LEOPARD_MALE = register("latex_snow_leopard_male");
    public static final RegistryObject<TransfurVariant<?>> DARK_DRAGON = register("dark_dragon");
    public static final RegistryObject<TransfurVariant<?>> DARK_LATEX_YUFENG = register("dark_latex_yufeng");
    public static final RegistryObject<TransfurVariant<?>> LATEX_MIMIC_PLANT = register("latex_mimic_plant");

    private static RegistryObject<TransfurVariant<?>> register(String name) {
        return RegistryObject.builtin(ChangedRegistry.TRANSFUR_VARIANT.registry, ResourceLocation.fromNamespaceAndPath("changed", "form_" + name), new TransfurVariant<>());
    }
}
