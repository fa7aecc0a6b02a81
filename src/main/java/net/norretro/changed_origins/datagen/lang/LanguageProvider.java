/*
 * Base class for per-locale translation generators. A subclass adds entries through add and addKey
 * inside addTranslations, and the run method calls it, copies the pairs into one JSON object and
 * saves that object through the cache. Entries live in a TreeMap, so keys come out sorted and a
 * repeated key keeps its last text.
 */
package net.norretro.changed_origins.datagen.lang;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.KeyMapping;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the translations that addTranslations adds to assets/<modid>/lang/<locale>.json.
 */
public abstract class LanguageProvider implements DataProvider {
	private final Map<String, String> data = new TreeMap<>();
	private final PackOutput.PathProvider langPath;
	private final String modid;
	private final String locale;

	public LanguageProvider(PackOutput output, String modid, String locale) {
		this.langPath = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "lang");
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
		// Runs here rather than in the constructor, so any subclass fields are already set when
		// addTranslations reads them.
		addTranslations();
		JsonObject json = new JsonObject();
		data.forEach(json::addProperty);
		// The file id is modid:locale, which gives lang/<locale>.json under the mod's assets, for
		// example en_us.json.
		return DataProvider.m_253162_(cache, json, this.langPath.m_245731_(ResourceLocation.fromNamespaceAndPath(modid, locale)));
	}

	@Override
	public @NotNull String m_6055_() {
		return "Languages: " + locale;
	}

	public void add(String key, String text) {
		data.put(key, text);
	}

	/**
	 * A key mapping is named by its translation key.
	 */
	public void addKey(KeyMapping key, String text) {
		add(key.m_90860_(), text);
	}
}
