// Stand-in for the host: Changed's TransfurVariant, a form a player can take, known by its id in Changed's registry.
package net.ltxprogrammer.changed.entity.variant;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class TransfurVariant<T extends ChangedEntity> {
    public ResourceLocation getFormId() {
        return ChangedRegistry.TRANSFUR_VARIANT.getKey(this);
    }

    public boolean is(TransfurVariant<?> other) {
        return this == other;
    }

    public boolean is(TagKey<TransfurVariant<?>> tag) {
        return ChangedRegistry.TRANSFUR_VARIANT.get().tags().getTag(tag).contains(this);
    }

    @Override
    public String toString() {
        return String.valueOf(getFormId());
    }
}
