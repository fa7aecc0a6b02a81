/*
 * Wraps the call to ProcessTransfur.removePlayerTransfurVariant inside TransfurVariantInstance's
 * onPlayerSpawn lambda. A server player holding the KEEP_TRANSFUR_AFTER_DEATH power keeps their
 * variant on respawn, and anyone else gets the normal removal.
 */
package net.norretro.changed_origins.mixins.mods.changed;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import java.util.Optional;

import net.norretro.changed_origins.init.ChangedOriginsPowers;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = TransfurVariantInstance.class, remap = false)
public class TransfurVariantInstanceMixin<T extends ChangedEntity> {

    /**
     * The target is a synthetic lambda name, so this hook depends on the exact compiled name of
     * that lambda.
     */
    @WrapOperation(
            method = "lambda$onPlayerSpawn$17",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/ltxprogrammer/changed/process/ProcessTransfur;removePlayerTransfurVariant(Lnet/minecraft/world/entity/player/Player;)V"
            )
    )
    private static void keepFromHook(Player player, Operation<Void> original) {
        if (player instanceof ServerPlayer serverPlayer) {
            LazyOptional<IPowerContainer> iPowerContainerLazyOptional = IPowerContainer.get(serverPlayer);
            Optional<IPowerContainer> resolve = iPowerContainerLazyOptional.resolve();
            // The power check runs only when the player's power container resolves; otherwise
            // removal goes ahead.
            if (iPowerContainerLazyOptional.isPresent() && resolve.isPresent()) {
                IPowerContainer iPowerContainer = resolve.get();
                if (iPowerContainer.hasPower(ChangedOriginsPowers.KEEP_TRANSFUR_AFTER_DEATH)) {
                    return; //Avoid Execution for removing the transfur variant
                }
            }
        }
        // Reached for non-server players, a missing container, or a player without the power.
        original.call(player);
    }
}
