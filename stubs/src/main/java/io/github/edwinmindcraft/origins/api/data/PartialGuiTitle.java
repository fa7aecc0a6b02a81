// Stand-in for the host: Origins' PartialGuiTitle, a layer title by translation keys.
package io.github.edwinmindcraft.origins.api.data;

public record PartialGuiTitle(String view, String choose) {
}
