// Stand-in for the host: Origins' OriginLayer, here only the type its registry holds.
package io.github.edwinmindcraft.origins.api.origin;

public class OriginLayer {
}
