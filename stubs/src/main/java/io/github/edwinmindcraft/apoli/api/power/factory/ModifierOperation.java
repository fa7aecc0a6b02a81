// Stand-in for the host: Apoli's modifier operations, the one the mod names.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.Codec;

public enum ModifierOperation {
    MULTIPLY_TOTAL_ADDITIVE("apoli:multiply_total_additive");

    public static final Codec<ModifierOperation> CODEC = Codec.STRING.xmap(id -> {
        for (ModifierOperation operation : values()) if (operation.id.equals(id)) return operation;
        throw new IllegalArgumentException("Unknown modifier operation " + id);
    }, operation -> operation.id);

    private final String id;

    ModifierOperation(String id) {
        this.id = id;
    }
}
