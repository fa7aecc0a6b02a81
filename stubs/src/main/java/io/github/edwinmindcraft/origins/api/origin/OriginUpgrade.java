// Stand-in for the host: Origins' OriginUpgrade: an advancement that turns one origin into another.
package io.github.edwinmindcraft.origins.api.origin;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.ResourceLocation;

public record OriginUpgrade(ResourceLocation advancement, ResourceLocation origin) {
    public static final Codec<OriginUpgrade> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("condition").forGetter(OriginUpgrade::advancement),
            ResourceLocation.f_135803_.fieldOf("origin").forGetter(OriginUpgrade::origin)
    ).apply(instance, OriginUpgrade::new));
}
