// Stand-in for the host: Calio's SerializableDataTypes, the item ones. Item stacks are read from JSON; the stand-in has no
// network to send them over.
package io.github.apace100.calio.data;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SerializableDataTypes {
    public static final SerializableDataType<Item> ITEM = new SerializableDataType<>(Item.class, SerializableDataTypes::unsent, SerializableDataTypes::unsent,
            json -> ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(json.getAsString())));

    public static final SerializableDataType<ItemStack> ITEM_STACK = new SerializableDataType<>(ItemStack.class, SerializableDataTypes::unsent, SerializableDataTypes::unsent,
            json -> {
                JsonObject object = json.getAsJsonObject();
                return new ItemStack(ITEM.read(object.get("item")), object.has("count") ? object.get("count").getAsInt() : 1);
            });

    /**
     * Sending or receiving an item or item stack always throws UnsupportedOperationException in
     * this stub, unlike Calio, whose types write them to and read them from the network buffer.
     */
    private static <T> T unsent(FriendlyByteBuf buffer) {
        throw new UnsupportedOperationException("The stand-in host sends no item data");
    }

    private static <T> void unsent(FriendlyByteBuf buffer, T value) {
        throw new UnsupportedOperationException("The stand-in host sends no item data");
    }
}
