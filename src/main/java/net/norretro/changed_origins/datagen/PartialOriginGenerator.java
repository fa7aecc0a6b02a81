/*
 * Defines the codecs and data types that read and write partial origin data, plus converters from
 * full origin objects. SNBT_CODEC maps an SNBT string to a CompoundTag and back.
 * CUSTOM_ITEM_STACK_CODEC uses it to read an icon as an item id with an optional tag and amount.
 * CODEC combines that icon codec with powers, impact, upgrades and the other optional fields, and
 * decodes through createOrigin. fromOrigin goes the other way and nulls default-valued fields so
 * CODEC leaves them out.
 */
package net.norretro.changed_origins.datagen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.apace100.calio.data.SerializableDataType;
import io.github.apace100.calio.data.SerializableDataTypes;
import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.origins.api.data.PartialOrigin;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginUpgrade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * CODEC stores impact as its enum ordinal and checks it against Impact.values().length, so an
 * out-of-range value such as -1 fails decoding with "Unknown impact" instead of throwing.
 */
public class PartialOriginGenerator {

    // Reads either a plain item id string or a full item stack object
    public static final SerializableDataType<ItemStack> ITEM_OR_ITEM_STACK = new SerializableDataType<>(
            ItemStack.class,
            SerializableDataTypes.ITEM_STACK::send,
            SerializableDataTypes.ITEM_STACK::receive,
            jsonElement -> {
                // A bare string is read as an item and wrapped in a stack of count 1, and anything
                // else, such as an object, goes to the full item stack reader.
                if (jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
                    Item item = SerializableDataTypes.ITEM.read(jsonElement);
                    return new ItemStack(item);
                }
                return SerializableDataTypes.ITEM_STACK.read(jsonElement);
            }
    );

    public static final Codec<CompoundTag> SNBT_CODEC = Codec.STRING.comapFlatMap(snbt -> {
        try {
            // Any parse exception becomes a DataResult error that carries the offending text, so a
            // bad tag fails decoding rather than throwing; on encode, a null tag is written as
            // "{}".
            return DataResult.success(TagParser.m_129359_(snbt));
        } catch (Exception e) {
            return DataResult.error(() -> "Invalid SNBT: " + snbt);
        }
    }, tag -> tag == null ? "{}" : tag.toString());

    // ItemStack codec for icon
    public static final Codec<ItemStack> CUSTOM_ITEM_STACK_CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ResourceLocation.f_135803_
                            .fieldOf("item")
                            .forGetter(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_())),

                    SNBT_CODEC
                            .optionalFieldOf("tag")
                            .forGetter(stack -> Optional.ofNullable(stack.m_41783_())),

                    Codec.INT
                            .optionalFieldOf("amount", 1)
                            .forGetter(ItemStack::m_41613_)
            ).apply(instance, PartialOriginGenerator::createItemStack)
    );

    // PartialOrigin codec
    public static final Codec<PartialOrigin> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ConfiguredPower.CODEC_SET.set().fieldOf("powers").forGetter(PartialOrigin::powers),
                    CUSTOM_ITEM_STACK_CODEC.optionalFieldOf("icon").forGetter(x -> Optional.ofNullable(x.icon())),
                    Codec.BOOL.optionalFieldOf("unchoosable").forGetter(x -> Optional.ofNullable(x.unchoosable())),
                    Codec.INT.optionalFieldOf("order").forGetter(x -> Optional.ofNullable(x.order())),

                    Codec.INT
                            .comapFlatMap(i -> i >= 0 && i < Impact.values().length ? DataResult.success(Impact.values()[i]) : DataResult.<Impact>error(() -> "Unknown impact: " + i), Impact::ordinal)
                            .optionalFieldOf("impact")
                            .forGetter(x -> Optional.ofNullable(x.impact())),

                    Codec.STRING.optionalFieldOf("name").forGetter(x -> Optional.ofNullable(x.name())),
                    Codec.STRING.optionalFieldOf("description").forGetter(x -> Optional.ofNullable(x.description())),
                    OriginUpgrade.CODEC.listOf().optionalFieldOf("upgrades", List.of()).xmap(HashSet::new, ArrayList::new).forGetter(x -> new HashSet<>(x.upgrades())),
                    Codec.INT.optionalFieldOf("loading_priority", 0).forGetter(PartialOrigin::loadingOrder)

            ).apply(instance, PartialOriginGenerator::createOrigin)
    );

    // Converts a full origin instance into a partial one
    public static PartialOrigin fromOrigin(Origin origin) {
        // Fields equal to a default marker become null so CODEC omits them: an icon for which
        // m_41619_ is true, unchoosable false, order Integer.MAX_VALUE and impact NONE. A
        // choosable origin with order MAX_VALUE and impact NONE gets null for all three, and
        // loading priority is always 0.
        return new PartialOrigin(
                origin.getPowers(),
                origin.getIcon().m_41619_() ? null : origin.getIcon(),
                origin.isUnchoosable() ? true : null,
                origin.getOrder() != Integer.MAX_VALUE ? origin.getOrder() : null,
                origin.getImpact() != Impact.NONE ? origin.getImpact() : null,
                componentToKey(origin.getName()),
                componentToKey(origin.getDescription()),
                origin.getUpgrades(),
                0
        );
    }

    // Convert Component object into translation key (or plain string if not a TranslatableContents)
    protected static String componentToKey(Component component) {
        if (component == null) return null;
        // Translatable components yield the m_237508_ value of their contents; any other component
        // falls back to getString, so a literal component gives its text.
        if (component.m_214077_() instanceof TranslatableContents translatable) {
            return translatable.m_237508_();
        }
        return component.getString();
    }

    // Create PartialOrigin instance from codec fields
    private static PartialOrigin createOrigin(List powers, Optional<ItemStack> icon, Optional<Boolean> unchoosable, Optional<Integer> order, Optional<Impact> impact, Optional<String> name, Optional<String> description, HashSet upgrades, Integer loadingPriority) {
        // Arguments arrive in CODEC's field order; a missing icon becomes ItemStack.f_41583_
        // rather than null, while the other missing optionals become null.
        return new PartialOrigin(
                powers,
                icon.orElse(ItemStack.f_41583_),
                unchoosable.orElse(null),
                order.orElse(null),
                impact.orElse(null),
                name.orElse(null),
                description.orElse(null),
                upgrades,
                loadingPriority
        );
    }

    // Create ItemStack instance from [item, nbt, amount]
    private static ItemStack createItemStack(ResourceLocation itemId, Optional<CompoundTag> nbt, Integer count) {
        // The stack is built with the decoded amount, default 1, before the tag is applied, and
        // the tag step is skipped when no tag field was present.
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(itemId), count);
        nbt.ifPresent(stack::m_41751_);
        return stack;
    }
}
