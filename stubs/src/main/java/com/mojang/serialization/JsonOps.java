// Stand-in for the host: DataFixerUpper's JsonOps; the stand-in codecs only speak Gson's JSON.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }
}
