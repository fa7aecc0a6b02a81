/*
 * Writes origin tag JSON files for data generation. Each file gets a "replace" flag and a "values"
 * array built from TagEntry objects, and is stored under
 * data/<id.m_135827_()>/tags/origins/origin, optionally inside a group subfolder. The JSON, path
 * and cache are passed to DataProvider.m_253162_. The writeSingle overloads return that future to
 * the caller. The write overloads add it to the futures list instead, so the caller must collect
 * and wait on that list before data generation finishes.
 */
package net.norretro.changed_origins.datagen.customData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.github.edwinmindcraft.origins.api.origin.Origin;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OriginsTagWriter {
	protected final PackOutput output;
	@NotNull
	protected final CachedOutput cache;

	public OriginsTagWriter(PackOutput output, @NotNull CachedOutput cachedOutput) {
		this.output = output;
		this.cache = cachedOutput;
	}

	/**
	 * Public and mutable, and only the write overloads add to it. Nothing in this class clears or
	 * awaits it, so the caller is responsible for joining the futures.
	 */
	public List<CompletableFuture<?>> futures = new ArrayList<>();

	public CompletableFuture<?> writeSingle(ResourceLocation id, Collection<TagEntry> values, boolean replace) {
		return save(cache, this.output, null, id, values, replace);
	}

	public CompletableFuture<?> writeSingle(String group, ResourceLocation id, Collection<TagEntry> values, boolean replace) {
		// Path.of(group) treats separators in the group as folders, so a group of "a/b" nests the
		// file two directories deep.
		return save(cache, this.output, Path.of(group), id, values, replace);
	}

	public CompletableFuture<?> writeSingle(Path groupPath, ResourceLocation id, Collection<TagEntry> values, boolean replace) {
		return save(cache, this.output, groupPath, id, values, replace);
	}

	public void write(TagKey<Origin> id, Collection<TagEntry> values, boolean replace) {
		// Uses the tag key's f_203868_() as the file id, so the same path rule applies as for the
		// ResourceLocation overloads.
		this.futures.add(save(cache, this.output, null, id.f_203868_(), values, replace));
	}

	public void write(ResourceLocation id, Collection<TagEntry> values, boolean replace) {
		this.futures.add(save(cache, this.output, null, id, values, replace));
	}

	public void write(String group, ResourceLocation id, Collection<TagEntry> values, boolean replace) {
		this.futures.add(save(cache, this.output, Path.of(group), id, values, replace));
	}

	public void write(Path groupPath, ResourceLocation id, Collection<TagEntry> values, boolean replace) {
		this.futures.add(save(cache, this.output, groupPath, id, values, replace));
	}

	protected static CompletableFuture<?> save(CachedOutput cache, PackOutput output,
											   @Nullable Path groupPath,
											   ResourceLocation id,
											   Collection<TagEntry> values,
											   boolean replace) {
		// Only exceptions thrown while building the JSON and the path are wrapped here. A failure
		// that surfaces later inside the returned future is not caught by this block.
		try {
			JsonObject json = new JsonObject();
			json.addProperty("replace", replace);

			JsonArray array = new JsonArray();
			for (TagEntry entry : values) {
				array.add(entry.toJson());
			}
			json.add("values", array);

			// With id path "wolf" and groupPath "forms", the last segment becomes forms/wolf.json.
			// With a null groupPath it is just wolf.json, directly in the origin folder.
			Path path = output.m_245114_()
					.resolve("data")
					.resolve(id.m_135827_())
					.resolve("tags")
					.resolve("origins")
					.resolve("origin")
					.resolve(groupPath != null ? groupPath.resolve(id.m_135815_() + ".json") : Path.of(id.m_135815_() + ".json"));

			return DataProvider.m_253162_(cache, json, path);
		} catch (Exception e) {
			throw new RuntimeException("Failed to write origin tag " + id, e);
		}
	}


	/**
	 * A single-method interface, so each factory below returns a lambda that builds its JSON only
	 * when save calls toJson.
	 */
	public interface TagEntry {
		JsonElement toJson();

		/**
		 * Serializes as a bare string such as "ns:name".
		 */
		static TagEntry of(ResourceLocation id) {
			return () -> new JsonPrimitive(id.toString());
		}

		/**
		 * Serializes as an object {"id": "ns:name", "required": true/false}.
		 */
		static TagEntry of(ResourceLocation id, boolean required) {
			return () -> {
				JsonObject obj = new JsonObject();
				obj.addProperty("id", id.toString());
				obj.addProperty("required", required);
				return obj;
			};
		}

		/**
		 * Prefixes "#" to the tag id, so "ns:group" becomes the string "#ns:group". The "#" marks
		 * a reference to another tag rather than a single entry.
		 */
		static TagEntry tag(ResourceLocation tagId) {
			return () -> new JsonPrimitive("#" + tagId);
		}
	}
}
