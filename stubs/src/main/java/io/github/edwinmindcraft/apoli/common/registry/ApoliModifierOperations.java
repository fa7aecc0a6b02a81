// Stand-in for the host: Apoli's modifier operations, the one the mod names.
package io.github.edwinmindcraft.apoli.common.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.ModifierOperation;

public class ApoliModifierOperations {
    public static final ModifierOperation MULTIPLY_TOTAL_ADDITIVE = ModifierOperation.MULTIPLY_TOTAL_ADDITIVE;
}
