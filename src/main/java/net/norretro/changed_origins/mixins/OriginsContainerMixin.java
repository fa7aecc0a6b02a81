/*
 * Hooks the start of OriginContainer.onChosen, which receives the chosen origin key and whether it
 * came from an orb; remap is off because the target belongs to another mod.
 */
package net.norretro.changed_origins.mixins;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.common.capabilities.OriginContainer;

import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = OriginContainer.class, remap = false)
public class OriginsContainerMixin {
    /**
     * Runs before the original body with the same arguments, but it neither cancels nor changes
     * anything, so onChosen behaves as before.
     */
    @Inject(method = "onChosen(Lnet/minecraft/resources/ResourceKey;Z)V", at = @At("HEAD"))
    private void onChosenHook(@NotNull ResourceKey<Origin> origin, boolean isOrb, CallbackInfo ci) {
    }
}
