// Stand-in for the host: Minecraft's Attribute; its registry id is its codec.
package net.minecraft.world.entity.ai.attributes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's, carries no default value or description id.
 */
public class Attribute {
    public static final Codec<Attribute> CODEC = ResourceLocation.f_135803_.comapFlatMap(id -> {
        Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(id);
        return attribute != null ? DataResult.success(attribute) : DataResult.error(() -> "Unknown attribute " + id);
    }, ForgeRegistries.ATTRIBUTES::getKey);
}
