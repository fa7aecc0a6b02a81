/*
 * Changes the result of OriginsHelper.doesOriginUsePlayer so that server players whose origin
 * carries the OVERRIDE_TRANSFURABLE_CHECK tag are reported as not using the player.
 */
package net.norretro.changed_origins.mixins.mods.changed;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.norretro.changed_origins.init.ChangedOriginsTags;
import net.ltxprogrammer.changed.extension.origins.OriginsHelper;
import net.ltxprogrammer.changed.extension.origins.OriginsInterface;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = OriginsHelper.class, remap = false)
public class OriginsHelperMixin {

    //Basically For when transforming the player can be transfurred and having the origin
    @ModifyReturnValue(method = "doesOriginUsePlayer",
            at = @At(
                    value = "RETURN"
            )
    )
    private static boolean overrideOriginCheck(boolean original, Player player) {
        // Only a true result can be flipped, and only for a ServerPlayer. Example: original=true
        // with a tagged origin gives false, while original=false or a client-side Player is
        // returned as is.
        if (original && player instanceof ServerPlayer serverPlayer) {
            if (OriginsInterface.isPlayerOrigin(serverPlayer, ChangedOriginsTags.Origins.OVERRIDE_TRANSFURABLE_CHECK)) {
                return false;
            }
        }
        return original;
    }
}
