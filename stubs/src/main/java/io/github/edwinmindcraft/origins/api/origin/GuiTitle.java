// Stand-in for the host: Origins' GuiTitle of a layer.
package io.github.edwinmindcraft.origins.api.origin;

import net.minecraft.network.chat.Component;

public record GuiTitle(Component view, Component choose) {
}
