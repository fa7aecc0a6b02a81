// Stand-in for the host: Origins' ConditionedOrigin, here only its type.
package io.github.edwinmindcraft.origins.api.origin;

public class ConditionedOrigin {
}
