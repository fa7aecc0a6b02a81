/*
 * Builds the mod's configured powers in code and collects each one, paired with its id, in the
 * static registeredPowers list. registerAllPowers configures power types from
 * ChangedOriginsPowerTypes, plus Apoli's built-in attribute and healing powers, with PowerData
 * carrying priority 1 and translation keys for name and description. Each power is then handed to
 * registerPower, which only appends an (id, power) pair. Two private helpers build the
 * attribute-modifier sets, one for the always-transfurred id and one for the toggle id, and they
 * reuse the same UUID for each attribute. A third helper builds the healing penalty.
 */
package net.norretro.changed_origins.init;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.util.AttributedEntityAttributeModifier;
import io.github.edwinmindcraft.apoli.api.configuration.ListConfiguration;
import io.github.edwinmindcraft.apoli.api.configuration.NoConfiguration;
import io.github.edwinmindcraft.apoli.api.power.ConditionData;
import io.github.edwinmindcraft.apoli.api.power.IActivePower;
import io.github.edwinmindcraft.apoli.api.power.ModifierData;
import io.github.edwinmindcraft.apoli.api.power.PowerData;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredModifier;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.power.configuration.AttributeConfiguration;
import io.github.edwinmindcraft.apoli.common.power.configuration.ConditionedAttributeConfiguration;
import io.github.edwinmindcraft.apoli.common.power.configuration.ValueModifyingPowerConfiguration;
import io.github.edwinmindcraft.apoli.common.registry.ApoliModifierOperations;
import io.github.edwinmindcraft.apoli.common.registry.ApoliPowers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.norretro.changed_origins.ChangedOriginsMod;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

/**
 * Static-only holder: the list below is its only mutable state, and it is filled by calling
 * registerAllPowers.
 */
@SuppressWarnings("removal")
public class ChangedOriginsPowers {

    /**
     * Entries keep the order in which registerPower was called. Nothing here checks for duplicate
     * ids or removes entries. A second call to registerAllPowers would append all 17 pairs again.
     */
    public static final List<Pair<ResourceLocation, ConfiguredPower<?, ?>>> registeredPowers = new ArrayList<>();
    /**
     * Each id below is built by ChangedOriginsMod.resourceLoc from a fixed name. registerAllPowers
     * pairs each id with exactly one configured power.
     */
    public static final ResourceLocation NO_UNTRANSFUR = ChangedOriginsMod.resourceLoc("no_untransfur");
    public static final ResourceLocation START_TRANSFURRED = ChangedOriginsMod.resourceLoc("start_transfurred");
    public static final ResourceLocation KEEP_TRANSFUR_AFTER_DEATH = ChangedOriginsMod.resourceLoc("keep_transfur_after_death");
    public static final ResourceLocation SWITCH_TRANSFUR_ON_USE = ChangedOriginsMod.resourceLoc("switch_transfur_on_use");
    public static final ResourceLocation ALWAYS_TRANSFURRED = ChangedOriginsMod.resourceLoc("always_transfurred");
    /**
     * The path becomes "always_transfurred/attribute_modifiers", which is the same path used in
     * the translation keys of getAlwaysTransfurredAttributePower.
     */
    public static final ResourceLocation ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER = subFolder(ALWAYS_TRANSFURRED, "/attribute_modifiers");

    /**
     * These per-species ids are passed only to registerAlwaysTransfurredIn, together with the
     * matching transfur-type tag.
     */
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_WOLF = ChangedOriginsMod.resourceLoc("always_transfurred_in_wolf");
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_AQUATIC = ChangedOriginsMod.resourceLoc("always_transfurred_in_aquatic");
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_CAT = ChangedOriginsMod.resourceLoc("always_transfurred_in_cat");
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_LEOPARD = ChangedOriginsMod.resourceLoc("always_transfurred_in_leopard");
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_DRAGON = ChangedOriginsMod.resourceLoc("always_transfurred_in_dragon");
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_FOX = ChangedOriginsMod.resourceLoc("always_transfurred_in_fox");
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_SHARK = ChangedOriginsMod.resourceLoc("always_transfurred_in_shark");
    public static final ResourceLocation ALWAYS_TRANSFURRED_IN_SPIDER = ChangedOriginsMod.resourceLoc("always_transfurred_in_spider");

    /**
     * TOGGLE_TRANSFURRED gets its own "/attribute_modifiers" child id below, just like
     * ALWAYS_TRANSFURRED.
     */
    public static final ResourceLocation TOGGLE_TRANSFURRED = ChangedOriginsMod.resourceLoc("toggle_transfurred");
    public static final ResourceLocation TOGGLE_TRANSFURRED_ATTRIBUTES_MODIFIER = subFolder(TOGGLE_TRANSFURRED, "/attribute_modifiers");
    /**
     * Registered with the MODIFY_HEALING power built in getRegenerativeInstabilityPower.
     */
    public static final ResourceLocation REGENERATIVE_INSTABILITY = ChangedOriginsMod.resourceLoc("regenerative_instability");

    /**
     * Builds a new location whose path is id.m_135815_() followed directly by subFolders, with no
     * separator added. Callers therefore pass the leading slash themselves, as in
     * "always_transfurred" + "/attribute_modifiers".
     */
    public static ResourceLocation subFolder(ResourceLocation id, String subFolders) {
        return ResourceLocation.fromNamespaceAndPath(id.m_135827_(), id.m_135815_() + subFolders);
    }

    /**
     * Builds the id from the literal namespace "changed_origins" and the given name, rather than
     * going through ChangedOriginsMod.resourceLoc.
     */
    public static void registerPower(String name, ConfiguredPower<?, ?> power) {
        ResourceLocation resourceLocation = ResourceLocation.fromNamespaceAndPath("changed_origins", name);
        registeredPowers.add(new Pair<>(resourceLocation, power));
    }

    /**
     * Appends the pair exactly as given. A repeated id produces a second entry, not a replacement.
     */
    public static void registerPower(ResourceLocation id, ConfiguredPower<?, ?> power) {
        registeredPowers.add(new Pair<>(id, power));
    }

    /**
     * Appends 17 entries in this order: keep-after-death, switch-on-use, start, always, the eight
     * species variants, the always attribute set, no-untransfur, toggle, the toggle attribute set,
     * and regenerative instability. Some powers are built before they are registered, so the build
     * order differs from the list order.
     */
    public static void registerAllPowers() {

        // Transfurred Powers
        ConfiguredPower<ChangedOriginsPowersConfiguration.TransfurredConfig, ?> startTransfurred = ChangedOriginsPowerTypes.START_TRANSFURRED.get()
                .configure(ChangedOriginsPowersConfiguration.TransfurredConfig.startTransfurred(null, null),
                        PowerData.builder()
                                .withPriority(1)
                                .withName("power.changed_origins.start_transfurred")
                                .withDescription("power.changed_origins.start_transfurred.description")
                                .build()
                );

        // Passes null for both arguments. registerAlwaysTransfurredIn uses the same factory but
        // passes a species tag as the first argument.
        ConfiguredPower<ChangedOriginsPowersConfiguration.TransfurredConfig, ?> alwaysTransfurred = ChangedOriginsPowerTypes.ALWAYS_TRANSFURRED.get()
                .configure(ChangedOriginsPowersConfiguration.TransfurredConfig.alwaysTransfurred(null, null),
                        PowerData.builder()
                                .withPriority(1)
                                .withName("power.changed_origins.always_transfurred")
                                .withDescription("power.changed_origins.always_transfurred.description")
                                .build()
                );

        // Built here but registered only after the eight species variants, so its list position
        // follows theirs.
        ConfiguredPower<ConditionedAttributeConfiguration, ?> buffedAttributesPowerConfig = getAlwaysTransfurredAttributePower();

        // Uses NoConfiguration, so all of its behaviour lives in the power type itself. The same
        // holds for switchTransfurOnUse.
        ConfiguredPower<NoConfiguration, ?> keepTransfurAfterDeath = ChangedOriginsPowerTypes.KEEP_TRANSFUR_AFTER_DEATH.get()
                .configure(NoConfiguration.INSTANCE,
                        PowerData.builder()
                                .withPriority(1)
                                .withName("power.changed_origins.keep_transfur_after_death")
                                .withDescription("power.changed_origins.keep_transfur_after_death.description")
                                .build()
                );
        // Configured exactly like keepTransfurAfterDeath, differing only in type and translation
        // keys.
        ConfiguredPower<NoConfiguration, ?> switchTransfurOnUse = ChangedOriginsPowerTypes.SWITCH_TRANSFUR_ON_USE.get()
                .configure(NoConfiguration.INSTANCE,
                        PowerData.builder()
                                .withPriority(1)
                                .withName("power.changed_origins.switch_transfur_on_use")
                                .withDescription("power.changed_origins.switch_transfur_on_use.description")
                                .build()
                );
        // These registration calls, not the build order above, decide where each power sits in
        // registeredPowers.
        registerPower(KEEP_TRANSFUR_AFTER_DEATH, keepTransfurAfterDeath);
        registerPower(SWITCH_TRANSFUR_ON_USE, switchTransfurOnUse);

        // The start and always powers go in ahead of the species variants that share the
        // ALWAYS_TRANSFURRED type.
        registerPower(START_TRANSFURRED, startTransfurred);
        registerPower(ALWAYS_TRANSFURRED, alwaysTransfurred);
        // Each call registers one ALWAYS_TRANSFURRED power restricted to one tag, with keys
        // derived from the species word.
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_AQUATIC, ChangedOriginsTags.TransfurTypes.AQUATIC_LIKE, "aquatic");
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_CAT, ChangedOriginsTags.TransfurTypes.CAT_LIKE, "cat");
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_DRAGON, ChangedOriginsTags.TransfurTypes.DRAGON_LIKE, "dragon");
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_FOX, ChangedOriginsTags.TransfurTypes.FOX_LIKE, "fox");
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_LEOPARD, ChangedOriginsTags.TransfurTypes.LEOPARD_LIKE, "leopard");
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_SHARK, ChangedOriginsTags.TransfurTypes.SHARK_LIKE, "shark");
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_WOLF, ChangedOriginsTags.TransfurTypes.WOLF_LIKE, "wolf");
        registerAlwaysTransfurredIn(ALWAYS_TRANSFURRED_IN_SPIDER, ChangedOriginsTags.TransfurTypes.SPIDER_LIKE, "spider");

        // Registered under the "/attribute_modifiers" child of ALWAYS_TRANSFURRED.
        registerPower(ALWAYS_TRANSFURRED_ATTRIBUTES_MODIFIER, buffedAttributesPowerConfig);

        // No Untransfur
        registerPower(NO_UNTRANSFUR,
                ChangedOriginsPowerTypes.NO_UNTRANSFUR.get()
                        .configure(NoConfiguration.INSTANCE,
                                PowerData.builder()
                                        .withPriority(1)
                                        .withName("power.changed_origins.no_untransfur")
                                        .withDescription("power.changed_origins.no_untransfur.description")
                                        .addCondition(ChangedOriginsConditions.IS_TRANSFURRED.get().configure(NoConfiguration.INSTANCE, ConditionData.DEFAULT))
                                        .build()
                        )
        );

        //Toggle Transfur Variant
        registerPower(TOGGLE_TRANSFURRED, ChangedOriginsPowerTypes.TOGGLE_TRANSFURRED.get()
                .configure(new ChangedOriginsPowersConfiguration.ToggleTransfurVariantConfig(Optional.empty(), new IActivePower.Key(ChangedOriginsKeybinds.TERTIARY_ACTIVATE.m_90860_(), false)),
                        PowerData.builder()
                                .withPriority(1)
                                .withName("power.changed_origins.toggle_transfurred")
                                .withDescription("power.changed_origins.toggle_transfurred.description")
                                .build()
                )
        );

        // Uses the plain ATTRIBUTE power with no PowerData condition, unlike the
        // always-transfurred set, which is CONDITIONED_ATTRIBUTE gated by IS_TRANSFURRED.
        registerPower(TOGGLE_TRANSFURRED_ATTRIBUTES_MODIFIER, getTransfurSwitcherAttributePower());

        //Value Modifiers
        registerPower(REGENERATIVE_INSTABILITY, getRegenerativeInstabilityPower());
    }

    /**
     * Translation keys come from the species word: for "cat" they are
     * "power.changed_origins.always_transfurred_in_cat" and the same key plus ".description". The
     * id is passed separately, so the id and the species word must be kept in step by hand.
     */
    private static void registerAlwaysTransfurredIn(ResourceLocation id, TagKey<TransfurVariant<?>> tag, String species) {
        registerPower(id, ChangedOriginsPowerTypes.ALWAYS_TRANSFURRED.get().configure(ChangedOriginsPowersConfiguration.TransfurredConfig.alwaysTransfurred(tag, null),
                PowerData.builder()
                        .withPriority(1)
                        .withName("power.changed_origins.always_transfurred_in_"+species)
                        .withDescription("power.changed_origins.always_transfurred_in_"+species+".description")
                        .build()));
    }

    /**
     * Builds a MODIFY_HEALING power carrying a single modifier that halves healing.
     */
    @NotNull
    private static ConfiguredPower<ValueModifyingPowerConfiguration, ?> getRegenerativeInstabilityPower() {
        // MULTIPLY_TOTAL_ADDITIVE with -0.5 scales the healed amount by 1 + (-0.5). For example, 4
        // health healed becomes 4 × 0.5 = 2.
        ConfiguredModifier<?> healingModifier = new ConfiguredModifier<>(ApoliModifierOperations.MULTIPLY_TOTAL_ADDITIVE,
                new ModifierData(-0.5, Optional.empty(), List.of()));

        // The single modifier is wrapped in a ListConfiguration because the value-modifying
        // configuration takes a list.
        return ApoliPowers.MODIFY_HEALING.get()
                .configure(new ValueModifyingPowerConfiguration(ListConfiguration.of(healingModifier)),
                        PowerData.builder()
                                .withPriority(1)
                                .withName("power.changed_origins.regenerative_instability")
                                .withDescription("power.changed_origins.regenerative_instability.description")
                                .build()
                );
    }

    /**
     * Builds eleven attribute modifiers, mostly percentage buffs, bundled into one
     * CONDITIONED_ATTRIBUTE power.
     */
    @NotNull
    private static ConfiguredPower<ConditionedAttributeConfiguration, ?> getAlwaysTransfurredAttributePower() {
        // These UUIDs are identical to those in getTransfurSwitcherAttributePower, so each
        // attribute uses the same modifier key in both sets.
        final UUID MAX_HEALTH = UUID.fromString("d1a7c9e2-6b3f-4c1a-9f12-8a2e9c0f1a01");
        final UUID ATTACK_DAMAGE = UUID.fromString("e2b8da13-7c40-4d2b-af23-9b3f0d1e2b02");
        final UUID ARMOR = UUID.fromString("f3c9eb24-8d51-4e3c-b034-ac401e2f3c03");
        final UUID ARMOR_TOUGHNESS = UUID.fromString("04da1c35-9e62-4f4d-c145-bd512f304d04");
        final UUID STEP_HEIGHT = UUID.fromString("15eb2d46-af73-405e-d256-ce6230415e05");
        final UUID TRANSFUR_DAMAGE = UUID.fromString("26fc3e57-b084-416f-e367-df7341526f06");
        final UUID ATTACK_KNOCKBACK = UUID.fromString("37ad4f68-c195-4270-f478-e08452637007");
        final UUID ATTACK_SPEED = UUID.fromString("48be5079-d2a6-4381-0589-f19563748108");
        final UUID ENTITY_REACH = UUID.fromString("59cf618a-e3b7-4492-169a-02a674859209");
        final UUID BLOCK_REACH = UUID.fromString("6ae0729b-f4c8-45a3-27ab-13b78596a30a");
        final UUID JUMP_STRENGTH = UUID.fromString("7bf183ac-05d9-46b4-38bc-24c896a7b40b");

        // With MULTIPLY_TOTAL, each amount scales the final attribute value by 1 + amount. For
        // example, major turns 20 max health into 20 × 1.25 = 25.
        final float major = 0.25F;
        // minor is used for armor and attack speed. For example, 10 armor becomes 11.
        final float minor = 0.10F;
        // utility is used for both entity and block reach.
        final float utility = 0.15F;

        // Max health and attack damage both use major, so each rises by a quarter.
        var maxHealth = new AttributedEntityAttributeModifier(Attributes.f_22276_, new AttributeModifier(MAX_HEALTH, "Max Health", major, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var attackDamage = new AttributedEntityAttributeModifier(Attributes.f_22281_, new AttributeModifier(ATTACK_DAMAGE, "Attack Damage", major, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var armor = new AttributedEntityAttributeModifier(Attributes.f_22284_, new AttributeModifier(ARMOR, "Armor", minor, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // Armor toughness and knockback use literal amounts (0.05 and 0.15) rather than the named
        // constants.
        var armorToughness = new AttributedEntityAttributeModifier(Attributes.f_22285_, new AttributeModifier(ARMOR_TOUGHNESS, "Armor Toughness", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // ADDITION raises the step-height value by a flat 0.5 instead of scaling it.
        var stepHeight = new AttributedEntityAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION.get(), new AttributeModifier(STEP_HEIGHT, "Step Height", 0.5, AttributeModifier.Operation.ADDITION));
        // Transfur damage is a Changed attribute, so this set mixes vanilla, Forge and Changed
        // attributes in one list.
        var transfurDamage = new AttributedEntityAttributeModifier(ChangedAttributes.TRANSFUR_DAMAGE.get(), new AttributeModifier(TRANSFUR_DAMAGE, "Transfur Damage", major, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var knockback = new AttributedEntityAttributeModifier(Attributes.f_22282_, new AttributeModifier(ATTACK_KNOCKBACK, "Knockback", 0.15F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var attackSpeed = new AttributedEntityAttributeModifier(Attributes.f_22283_, new AttributeModifier(ATTACK_SPEED, "Attack Speed", minor, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var attackReach = new AttributedEntityAttributeModifier(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(ENTITY_REACH, "Attack Reach", utility, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var blockReach = new AttributedEntityAttributeModifier(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(BLOCK_REACH, "Block Reach", utility, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // Jump strength uses a literal 0.1, which equals minor but is written separately.
        var jumpStrength = new AttributedEntityAttributeModifier(ChangedAttributes.JUMP_STRENGTH.get(), new AttributeModifier(JUMP_STRENGTH, "Jump Strength", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // List.of gives a fixed eleven-entry list, and all eleven modifiers are included.
        List<AttributedEntityAttributeModifier> modifiersList = List.of(maxHealth, attackDamage, armor, armorToughness, stepHeight, transfurDamage, knockback, attackSpeed, attackReach, blockReach, jumpStrength);
        ListConfiguration<AttributedEntityAttributeModifier> modifiers = new ListConfiguration<>(modifiersList);

        // The IS_TRANSFURRED condition in the PowerData ties this modifier set to that condition,
        // and the 20 is the second argument of ConditionedAttributeConfiguration.
        return ApoliPowers.CONDITIONED_ATTRIBUTE.get().configure(
                new ConditionedAttributeConfiguration(new AttributeConfiguration(modifiers, true), 20),
                PowerData.builder()
                        .withPriority(1)
                        .withName("power.changed_origins.always_transfurred/attribute_modifiers")
                        .withDescription("power.changed_origins.always_transfurred/attribute_modifiers.description")
                        .addCondition(ChangedOriginsConditions.IS_TRANSFURRED.get().configure(NoConfiguration.INSTANCE, ConditionData.DEFAULT))
                        .build()
        );
    }

    /**
     * Builds the same eleven attributes as the always-transfurred set, but with several negative
     * amounts, as a plain ATTRIBUTE power.
     */
    @NotNull
    private static ConfiguredPower<AttributeConfiguration, ?> getTransfurSwitcherAttributePower() {
        // These reuse the always-transfurred UUIDs one for one, so changing one here without
        // changing its twin breaks that pairing.
        final UUID MAX_HEALTH = UUID.fromString("d1a7c9e2-6b3f-4c1a-9f12-8a2e9c0f1a01");       // Max Hp
        final UUID ATTACK_DAMAGE = UUID.fromString("e2b8da13-7c40-4d2b-af23-9b3f0d1e2b02");    // Damage
        final UUID ARMOR = UUID.fromString("f3c9eb24-8d51-4e3c-b034-ac401e2f3c03");             // Armor Points
        final UUID ARMOR_TOUGHNESS = UUID.fromString("04da1c35-9e62-4f4d-c145-bd512f304d04");   // Armor Toughness
        final UUID STEP_HEIGHT = UUID.fromString("15eb2d46-af73-405e-d256-ce6230415e05");       // Step Height
        final UUID TRANSFUR_DAMAGE = UUID.fromString("26fc3e57-b084-416f-e367-df7341526f06");  // Transfur Damage
        final UUID ATTACK_KNOCKBACK = UUID.fromString("37ad4f68-c195-4270-f478-e08452637007");  // Knockback
        final UUID ATTACK_SPEED = UUID.fromString("48be5079-d2a6-4381-0589-f19563748108");       // Atk. Speed
        final UUID ENTITY_REACH = UUID.fromString("59cf618a-e3b7-4492-169a-02a674859209");       // Atk. Reach
        final UUID BLOCK_REACH = UUID.fromString("6ae0729b-f4c8-45a3-27ab-13b78596a30a");       // Block Reach
        final UUID JUMP_STRENGTH = UUID.fromString("7bf183ac-05d9-46b4-38bc-24c896a7b40b");     // Jump Strength

        // Has perks, but has nerfs like reduced damage, armor, etc.
        final float healthBonus = 0.15f;
        // reachBonus is shared by entity reach and block reach. For example, a reach of 3 becomes
        // 3 × 1.1 = 3.3.
        final float reachBonus = 0.10f;
        // utility here is 0.10, not the 0.15 of the same-named local in the always-transfurred
        // set.
        final float utility = 0.10f;
        // Negative MULTIPLY_TOTAL amounts shrink the value. For example, 5 attack damage becomes 5
        // × 0.8 = 4.
        final float damageNerf = -0.20f;
        // Halves armor: 10 armor becomes 10 × 0.5 = 5.
        final float armorNerf = -0.50f;
        // Toughness keeps 70 percent: 2 becomes 1.4.
        final float toughnessNerf = -0.30f;
        // Attack speed keeps 90 percent: 4 becomes 3.6.
        final float speedNerf = -0.10f;
        // Knockback keeps 85 percent of its value.
        final float knockbackNerf = -0.15f;
        // Transfur damage rises by 15 percent, the same as the health bonus.
        final float transfurBonus = 0.15f;


        // Attribute modifiers
        var maxHealth = new AttributedEntityAttributeModifier(Attributes.f_22276_, new AttributeModifier(MAX_HEALTH, "Max Health", healthBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // The damage and armor nerfs replace the positive amounts used for the same UUIDs in the
        // always-transfurred set.
        var attackDamage = new AttributedEntityAttributeModifier(Attributes.f_22281_, new AttributeModifier(ATTACK_DAMAGE, "Attack Damage", damageNerf, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var armor = new AttributedEntityAttributeModifier(Attributes.f_22284_, new AttributeModifier(ARMOR, "Armor", armorNerf, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var armorToughness = new AttributedEntityAttributeModifier(Attributes.f_22285_, new AttributeModifier(ARMOR_TOUGHNESS, "Armor Toughness", toughnessNerf, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var attackSpeed = new AttributedEntityAttributeModifier(Attributes.f_22283_, new AttributeModifier(ATTACK_SPEED, "Attack Speed", speedNerf, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var knockback = new AttributedEntityAttributeModifier(Attributes.f_22282_, new AttributeModifier(ATTACK_KNOCKBACK, "Knockback", knockbackNerf, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // Reach is scaled by reachBonus, where the always-transfurred set uses its utility value.
        var attackReach = new AttributedEntityAttributeModifier(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(ENTITY_REACH, "Attack Reach", reachBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        var blockReach = new AttributedEntityAttributeModifier(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(BLOCK_REACH, "Block Reach", reachBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // The flat +0.5 step height is identical to the always-transfurred set.
        var stepHeight = new AttributedEntityAttributeModifier(ForgeMod.STEP_HEIGHT_ADDITION.get(), new AttributeModifier(STEP_HEIGHT, "Step Height", 0.5, AttributeModifier.Operation.ADDITION));

        // Only jump strength uses this method's utility constant.
        var jumpStrength = new AttributedEntityAttributeModifier(ChangedAttributes.JUMP_STRENGTH.get(), new AttributeModifier(JUMP_STRENGTH, "Jump Strength", utility, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // transfurBonus is 0.15, below the 0.25 major used for the same attribute in the
        // always-transfurred set.
        var transfurDamage = new AttributedEntityAttributeModifier(ChangedAttributes.TRANSFUR_DAMAGE.get(), new AttributeModifier(TRANSFUR_DAMAGE, "Transfur Damage", transfurBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // Same eleven attributes, in the same order as getAlwaysTransfurredAttributePower,
        // although the variables above are declared in a different order.
        List<AttributedEntityAttributeModifier> modifiersList = List.of(maxHealth, attackDamage, armor, armorToughness, stepHeight, transfurDamage, knockback, attackSpeed, attackReach, blockReach, jumpStrength);
        ListConfiguration<AttributedEntityAttributeModifier> modifiers = new ListConfiguration<>(modifiersList);

        // No condition is added to the PowerData here, so nothing in this method gates the
        // modifiers.
        return ApoliPowers.ATTRIBUTE.get().configure(new AttributeConfiguration(modifiers, true),
                PowerData.builder()
                        .withPriority(1)
                        .withName("power.changed_origins.toggle_transfurred/attribute_modifiers")
                        .withDescription("power.changed_origins.toggle_transfurred/attribute_modifiers.description")
                        .build()
        );
    }

}
