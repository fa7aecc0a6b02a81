/*
 * Defines this mod's origins in two ways: one origin goes through a Forge DeferredRegister, while
 * the rest are stored as (key, PartialOriginBuilder) pairs in static lists. registerAllOrigins
 * fills those lists; every origin it adds goes through registerTransfurableOrigin, so each pair
 * lands in both registeredOrigins and transfurableOrigins. The ResourceKey constants are shared
 * with ChangedOriginsModOriginLayers, which lists them in the infection_kind layer. Building the
 * builders calls get() on item, variant and power registry objects, so registerAllOrigins has to
 * run after those are registered, and only once, because each call appends the pairs again.
 */
package net.norretro.changed_origins.init;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;

import java.util.ArrayList;
import java.util.List;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.norretro.changed_origins.datagen.builders.OriginBuilder;
import net.norretro.changed_origins.datagen.builders.PartialOriginBuilder;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ChangedOriginsModOrigins {


    /**
     * Deferred register bound to the Origins dynamic origin registry; only NONE_INFECTION_KIND is
     * added through it here.
     */
    public static final DeferredRegister<Origin> ORIGINS = DeferredRegister.create(OriginsDynamicRegistries.ORIGINS_REGISTRY, "changed_origins");

    /**
     * Every pair from any register method; transfurable pairs are added here too, so this list is
     * a superset of transfurableOrigins.
     */
    public static final List<Pair<ResourceKey<Origin>, PartialOriginBuilder>> registeredOrigins = new ArrayList<>();
    /**
     * Holds only origins added through registerTransfurableOrigin, and shares the same Pair
     * objects with registeredOrigins.
     */
    public static final List<Pair<ResourceKey<Origin>, PartialOriginBuilder>> transfurableOrigins = new ArrayList<>();

    /**
     * The supplier runs only when the deferred register fires, so the origin is built then, not
     * when the class loads; it is marked special.
     */
    public static final RegistryObject<Origin> NONE_INFECTION_KIND = ORIGINS.register("none_infection_kind", () -> OriginBuilder.create()
            .name(Component.m_237115_("changed_origins.origin.none_infection_kind"))
            .description(Component.m_237115_("changed_origins.origin.none_infection_kind.desc"))
            .icon(new ItemStack(Items.f_42500_))
            .impact(Impact.NONE)
            .special()
            .build());
    /**
     * Uses the same path as the registry object above, and registerAllOrigins also adds a builder
     * under this key.
     */
    public static final ResourceKey<Origin> NONE = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("none_infection_kind"));

    /**
     * The only key whose path is not the name of its constant: "transfurred" rather than
     * "always_transfurred_any".
     */
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_ANY = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("transfurred"));
    public static final ResourceKey<Origin> TRANSFUR_SWITCHER = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("transfur_switcher"));
    public static final ResourceKey<Origin> START_TRANSFURRED = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("start_transfurred"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_AQUATIC = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_aquatic"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_CAT = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_cat"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_DRAGON = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_dragon"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_FOX = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_fox"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_LEOPARD = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_leopard"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_SHARK = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_shark"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_SPIDER = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_spider"));
    public static final ResourceKey<Origin> ALWAYS_TRANSFURRED_WOLF = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ChangedOriginsMod.resourceLoc("always_transfurred_wolf"));


    /**
     * Forces the "changed_origins" namespace; the origin is added to registeredOrigins only, not
     * to transfurableOrigins.
     */
    public static void registerOrigin(String name, PartialOriginBuilder builder) {
        ResourceKey<Origin> originResourceKey = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ResourceLocation.fromNamespaceAndPath("changed_origins", name));
        registeredOrigins.add(new Pair<>(originResourceKey, builder));
    }

    /**
     * Takes a prebuilt key in any namespace; like the String overload it skips
     * transfurableOrigins.
     */
    public static void registerOrigin(ResourceKey<Origin> originResourceKey, PartialOriginBuilder builder) {
        registeredOrigins.add(new Pair<>(originResourceKey, builder));
    }

    /**
     * One Pair instance goes into both lists, so both lists refer to the same builder object for
     * this origin.
     */
    public static void registerTransfurableOrigin(String name, PartialOriginBuilder builder) {
        ResourceKey<Origin> originResourceKey = ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ResourceLocation.fromNamespaceAndPath("changed_origins", name));
        Pair<ResourceKey<Origin>, PartialOriginBuilder> pair = new Pair<>(originResourceKey, builder);
        registeredOrigins.add(pair);
        transfurableOrigins.add(pair);
    }

    /**
     * Same double insertion as the String overload, but with a key the caller supplies.
     */
    public static void registerTransfurableOrigin(ResourceKey<Origin> originResourceKey, PartialOriginBuilder builder) {
        Pair<ResourceKey<Origin>, PartialOriginBuilder> pair = new Pair<>(originResourceKey, builder);
        registeredOrigins.add(pair);
        transfurableOrigins.add(pair);
    }

    /**
     * Adds the NONE, TRANSFUR_SWITCHER and START_TRANSFURRED origins, then the always-transfurred
     * set, appending each pair to both lists in call order. The provider argument is not read.
     */
    public static void registerAllOrigins(HolderLookup.Provider provider) {
        // Passes translation keys straight to name and description, while the next two origins
        // pass the string of a translatable component.
        registerTransfurableOrigin(NONE,
                new PartialOriginBuilder()
                        .name("changed_origins.origin.none_infection_kind")
                        .description("changed_origins.origin.none_infection_kind.desc")
                        .icon(new ItemStack(Items.f_42500_))
                        .impact(Impact.NONE)
        );

        // The icon is the latex syringe's item stack set to the DARK_LATEX_YUFENG form id; this
        // origin grants the TOGGLE_TRANSFURRED and REGENERATIVE_INSTABILITY powers.
        registerTransfurableOrigin(TRANSFUR_SWITCHER,
                new PartialOriginBuilder()
                        .name(Component.m_237115_("changed_origins.origin.transfur_switcher").getString())
                        .description(Component.m_237115_("changed_origins.origin.transfur_switcher.desc").getString())
                        .icon(Syringe.setPureVariant(ChangedItems.LATEX_SYRINGE.get().m_7968_(), ChangedTransfurVariants.DARK_LATEX_YUFENG.get().getFormId()))
                        .impact(Impact.MEDIUM)
                        .withPowersIds(List.of(
                                ChangedOriginsPowers.TOGGLE_TRANSFURRED,
                                ChangedOriginsPowers.REGENERATIVE_INSTABILITY))
        );

        // Uses the plain latex syringe stack with no form id set, and grants only the
        // START_TRANSFURRED power.
        registerTransfurableOrigin(START_TRANSFURRED,
                new PartialOriginBuilder()
                        .name(Component.m_237115_("changed_origins.origin.start_transfurred").getString())
                        .description(Component.m_237115_("changed_origins.origin.start_transfurred.desc").getString())
                        .icon(ChangedItems.LATEX_SYRINGE.get().m_7968_())
                        .impact(Impact.MEDIUM)
                        .withPowersIds(List.of(
                                ChangedOriginsPowers.START_TRANSFURRED))
        );

        // Runs last, so the always-transfurred pairs follow the three origins above in both lists.
        registerAlwaysTransfuredOrigins();
    }

    /**
     * Adds nine HIGH-impact origins with order values 0 through 8, which follow the call sequence.
     * The generic one grants ALWAYS_TRANSFURRED and SWITCH_TRANSFUR_ON_USE; each specific one
     * instead grants its own ALWAYS_TRANSFURRED_IN_ power. All nine share NO_UNTRANSFUR and
     * ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER.
     */
    private static void registerAlwaysTransfuredOrigins() {
        // Order 0 puts this first among the nine. Its name and description come from translatable
        // components, unlike the specific forms below, which use literal English text.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_ANY,
                new PartialOriginBuilder()
                        .name(Component.m_237115_("changed_origins.origin.transfurred").getString())
                        .description(Component.m_237115_("changed_origins.origin.transfurred.desc").getString())
                        .icon(ChangedItems.LATEX_SYRINGE.get().m_7968_())
                        .impact(Impact.HIGH)
                        .order(0)
                        .withPowersIds(List.of(
                                ChangedOriginsPowers.NO_UNTRANSFUR,
                                ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER,
                                ChangedOriginsPowers.ALWAYS_TRANSFURRED,
                                ChangedOriginsPowers.SWITCH_TRANSFUR_ON_USE
                        ))
        );

        // Order 1. The icon is a latex syringe set to the LATEX_TIGER_SHARK form id, and the shark
        // power comes first in the power list.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_SHARK,
                new PartialOriginBuilder()
                        .name("Shark Anthro")
                        .description("A permanent shark-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.LATEX_TIGER_SHARK.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(1)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_SHARK, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );

        // Order 2. The icon syringe is set to the WHITE_LATEX_WOLF_MALE form id.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_WOLF,
                new PartialOriginBuilder()
                        .name("Wolf Anthro")
                        .description("A permanent wolf-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.WHITE_LATEX_WOLF_MALE.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(2)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_WOLF, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );

        // Order 3. The icon syringe is set to the LATEX_PURPLE_FOX form id.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_FOX,
                new PartialOriginBuilder()
                        .name("Fox Anthro")
                        .description("A permanent fox-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.LATEX_PURPLE_FOX.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(3)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_FOX, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );

        // Order 4. The icon syringe is set to the LATEX_SIAMESE_CAT form id.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_CAT,
                new PartialOriginBuilder()
                        .name("Cat Anthro")
                        .description("A permanent cat-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.LATEX_SIAMESE_CAT.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(4)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_CAT, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );

        // Order 5. The icon syringe is set to the LATEX_SNOW_LEOPARD_FEMALE form id.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_LEOPARD,
                new PartialOriginBuilder()
                        .name("Leopard Anthro")
                        .description("A permanent leopard-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.LATEX_SNOW_LEOPARD_FEMALE.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(5)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_LEOPARD, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );

        // Order 6. The icon syringe is set to the DARK_DRAGON form id.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_DRAGON,
                new PartialOriginBuilder()
                        .name("Dragon Anthro")
                        .description("A permanent dragon-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.DARK_DRAGON.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(6)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_DRAGON, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );


        // Order 7. The icon syringe is set to the LATEX_MIMIC_PLANT form id.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_SPIDER,
                new PartialOriginBuilder()
                        .name("Spider Anthro")
                        .description("A permanent spider-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.LATEX_MIMIC_PLANT.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(7)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_SPIDER, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );

        // Order 8, the last value used, so a new form would take 9; its key also has to be added
        // to the layer's normalOrigins list.
        registerTransfurableOrigin(ALWAYS_TRANSFURRED_AQUATIC,
                new PartialOriginBuilder()
                        .name("Aquatic Anthro")
                        .description("A permanent aquatic-like transformation.")
                        .icon(Syringe.setPureVariant(
                                ChangedItems.LATEX_SYRINGE.get().m_7968_(),
                                ChangedTransfurVariants.LATEX_SQUID_DOG_MALE.get().getFormId()))
                        .impact(Impact.HIGH)
                        .order(8)
                        .withPowersIds(List.of(ChangedOriginsPowers.ALWAYS_TRANSFURRED_IN_AQUATIC, ChangedOriginsPowers.ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, ChangedOriginsPowers.NO_UNTRANSFUR))
        );


    }

}
