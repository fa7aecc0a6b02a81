// Stand-in for the host: Apoli's ConditionData: whether a condition is inverted.
package io.github.edwinmindcraft.apoli.api.power;

public record ConditionData(boolean inverted) {
    public static final ConditionData DEFAULT = new ConditionData(false);
}
