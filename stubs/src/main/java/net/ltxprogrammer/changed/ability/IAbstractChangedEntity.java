// Stand-in for the host: Changed's IAbstractChangedEntity, a changed entity or a transfurred player.
package net.ltxprogrammer.changed.ability;

import net.minecraft.world.entity.LivingEntity;

@FunctionalInterface
public interface IAbstractChangedEntity {
    LivingEntity getEntity();

    static IAbstractChangedEntity forEither(LivingEntity entity) {
        return entity == null ? null : () -> entity;
    }
}
