/*
 * Declares two extra keybindings and wires them into two systems: registerKeyBindings hands them
 * to Forge's key-mapping event so they appear in the controls menu, and registerPowerKeyBindings
 * registers the same two objects with the Apoli client under several names, so powers naming any
 * of those keys share one mapping. The nested listener subscribes on the game event bus rather
 * than the mod bus.
 */
package net.norretro.changed_origins.init;

import com.mojang.blaze3d.platform.InputConstants;

import io.github.apace100.apoli.ApoliClient;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChangedOriginsKeybinds {

    /**
     * Both mappings start with key code -1, InputConstants' code for no key, so nothing is bound
     * until the player chooses a key.
     */
    public static final KeyMapping TERTIARY_ACTIVATE = new KeyMapping("key.changed_origins.tertiary_active", InputConstants.Type.KEYSYM, -1, "key.categories.changed_origins");
    public static final KeyMapping QUATERNARY_ACTIVATE = new KeyMapping("key.changed_origins.quaternary_active", InputConstants.Type.KEYSYM, -1, "key.categories.changed_origins");

    @SubscribeEvent
    public static void registerPowerKeyBindings(FMLClientSetupEvent event) {
        // Each mapping is registered twice, under its translation key and under a short name, so
        // powers that refer to either name resolve to the same KeyMapping.
        ApoliClient.registerPowerKeybinding("key.changed_origins.tertiary_active", TERTIARY_ACTIVATE);
        ApoliClient.registerPowerKeybinding("key.changed_origins.quaternary_active", QUATERNARY_ACTIVATE);
        ApoliClient.registerPowerKeybinding("tertiary", TERTIARY_ACTIVATE);
        ApoliClient.registerPowerKeybinding("quaternary", QUATERNARY_ACTIVATE);

    }

    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        event.register(TERTIARY_ACTIVATE);
        event.register(QUATERNARY_ACTIVATE);
    }

    /**
     * This class has no bus argument, so it listens on the game event bus, where tick and input
     * events are posted, unlike the mod-bus outer class.
     */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
        }

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
        }
    }

}
