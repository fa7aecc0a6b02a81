// Stand-in for the host: Apoli's client: which key mapping each power key id is bound to.
package io.github.apace100.apoli;

import net.minecraft.client.KeyMapping;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApoliClient {
    public static final Map<String, KeyMapping> POWER_KEY_BINDINGS = new LinkedHashMap<>();

    public static void registerPowerKeybinding(String keyId, KeyMapping mapping) {
        POWER_KEY_BINDINGS.put(keyId, mapping);
    }
}
