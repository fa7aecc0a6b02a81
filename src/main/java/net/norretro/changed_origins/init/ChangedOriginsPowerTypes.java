/*
 * Registers six Apoli power factories, each under a string id in the "changed_origins" namespace,
 * through one Forge deferred register. The RegistryObject fields can be read only after the
 * register has been bound to a mod event bus and Forge's registry event has run.
 */
package net.norretro.changed_origins.init;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.apoli.common.power.DummyPower;

import net.norretro.changed_origins.powers.AlwaysTransfurredPower;
import net.norretro.changed_origins.powers.NoUntransfurPower;
import net.norretro.changed_origins.powers.StartTransfurredPower;
import net.norretro.changed_origins.powers.ToggleTransfurredPower;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ChangedOriginsPowerTypes {
    /**
     * The key routes these entries into Apoli's power factory registry, and the namespace prefixes
     * each id, giving "changed_origins:no_untransfur" for example.
     */
    public static final DeferredRegister<PowerFactory<?>> POWER_TYPES = DeferredRegister
            .create(ApoliRegistries.POWER_FACTORY_KEY, "changed_origins");

    /**
     * DummyPower factories add no behavior of their own beyond being present on an entity.
     */
    public static final RegistryObject<DummyPower> KEEP_TRANSFUR_AFTER_DEATH =
            POWER_TYPES.register("keep_transfur_after_death",
                    DummyPower::new);

    public static final RegistryObject<DummyPower> SWITCH_TRANSFUR_ON_USE =
            POWER_TYPES.register("switch_transfur_on_use",
                    DummyPower::new);


    /**
     * Forge calls each constructor reference during registration, not when this class loads.
     */
    public static final RegistryObject<NoUntransfurPower> NO_UNTRANSFUR =
            POWER_TYPES.register("no_untransfur",
                    NoUntransfurPower::new);
    public static final RegistryObject<StartTransfurredPower> START_TRANSFURRED =
            POWER_TYPES.register("start_transfurred",
                    StartTransfurredPower::new);
    public static final RegistryObject<AlwaysTransfurredPower> ALWAYS_TRANSFURRED =
            POWER_TYPES.register("always_transfurred",
                    AlwaysTransfurredPower::new);

    public static final RegistryObject<ToggleTransfurredPower> TOGGLE_TRANSFURRED =
            POWER_TYPES.register("toggle_transfurred",
                    ToggleTransfurredPower::new);

}
