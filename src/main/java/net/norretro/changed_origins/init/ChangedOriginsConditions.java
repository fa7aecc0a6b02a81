/*
 * Registers two Apoli entity conditions through a deferred register that the mod constructor
 * attaches to the event bus. Both are built by playerCondition, which wraps a player test in a
 * condition that takes no configuration, so any non-player entity fails it. is_transfurred asks
 * Changed whether the player is transfurred. can_be_transfurred holds when Changed's origins
 * helper reports that the player's origin does not use the player.
 */
package net.norretro.changed_origins.init;

import io.github.edwinmindcraft.apoli.api.configuration.NoConfiguration;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;

import java.util.function.Predicate;

import net.ltxprogrammer.changed.extension.origins.OriginsHelper;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity conditions this mod adds. Both hold only for players.
 */
public class ChangedOriginsConditions {
    /**
     * The namespace literal matches ChangedOriginsMod.MODID and must stay in step with it for the
     * ids to be this mod's.
     */
    public static final DeferredRegister<EntityCondition<?>> CONDITIONS = DeferredRegister.create(ApoliRegistries.ENTITY_CONDITION_KEY, "changed_origins");

    /**
     * The player is one whom Changed holds transfurred.
     */
    public static final RegistryObject<EntityCondition<NoConfiguration>> IS_TRANSFURRED = CONDITIONS.register("is_transfurred",
            () -> playerCondition(ProcessTransfur::isPlayerTransfurred));

    /**
     * The player is one whom Changed would let be transfurred.
     */
    public static final RegistryObject<EntityCondition<NoConfiguration>> CAN_BE_TRANSFURRED = CONDITIONS.register("can_be_transfurred",
            () -> playerCondition(player -> !OriginsHelper.doesOriginUsePlayer(player)));

    private static EntityCondition<NoConfiguration> playerCondition(Predicate<Player> predicate) {
        return new EntityCondition<>(NoConfiguration.CODEC) {
            @Override
            public boolean check(NoConfiguration configuration, Entity entity) {
                // playerOrNull yields null for anything that is not a player, and the &&
                // short-circuits, so the predicate only ever receives a player.
                Player player = EntityUtil.playerOrNull(entity);
                return player != null && predicate.test(player);
            }
        };
    }
}
