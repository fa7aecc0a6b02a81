// Stand-in for the host: Minecraft's DataProvider, one data generator step; saveStable writes sorted, pretty JSON.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    /**
     * Only "type" goes first here, while Minecraft's order also puts "parent" second, ahead of the
     * rest.
     */
    Comparator<String> KEY_ORDER = Comparator.comparing((String key) -> !key.equals("type")).thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> m_213708_(CachedOutput output);

    String m_6055_();

    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        return CompletableFuture.runAsync(() -> {
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)) + "\n";
            try {
                // Passes no hash here, while Minecraft's writeIfNeeded also takes a hash of the
                // bytes.
                output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(element -> array.add(sorted(element)));
            return array;
        }
        if (!json.isJsonObject()) return json;
        JsonObject object = new JsonObject();
        List<String> keys = new ArrayList<>(json.getAsJsonObject().keySet());
        keys.sort(KEY_ORDER);
        keys.forEach(key -> object.add(key, sorted(json.getAsJsonObject().get(key))));
        return object;
    }
}
