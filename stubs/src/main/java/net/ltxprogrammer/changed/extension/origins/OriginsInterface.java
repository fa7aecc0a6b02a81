// Stand-in for the host: Changed's Origins support: the transfurable origin tag, and whether a player holds an origin of a tag.
package net.ltxprogrammer.changed.extension.origins;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;
import io.github.edwinmindcraft.origins.common.capabilities.OriginContainer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;

public class OriginsInterface {
    public static final TagKey<Origin> TRANSFURABLE = TagKey.m_203882_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ResourceLocation.parse("changed:transfurable"));

    public static boolean isPlayerOrigin(ServerPlayer player, TagKey<Origin> tag) {
        OriginContainer container = OriginContainer.of(player);
        return container != null && container.hasOriginIn(tag);
    }
}
