/*
 * Data generator for the tags of Changed's transfur variants. The constructor resolves the tag
 * folder from the variant registry's key, addTags maps each species tag key to the registry
 * objects of its variants, and the run method turns each entry into one JSON tag file. The writes
 * are chained after the lookup provider's future and joined with allOf, so the returned future
 * completes only once every file is saved. A variant may appear in several tags.
 */
package net.norretro.changed_origins.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.norretro.changed_origins.init.ChangedOriginsTags.TransfurTypes;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the species tags of Changed's transfur variants, each with the variants that fit it. Each
 * holds the variant its species origin shows as its icon.
 */
public class TFTagsProvider implements DataProvider {
	private final PackOutput.PathProvider tagPath;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;

	public TFTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
		ResourceLocation registry = ChangedRegistry.TRANSFUR_VARIANT.get().getRegistryKey().m_135782_();
		// Tag files go into the data pack, under a tags/ folder named from the variant registry's
		// id, so each tag key's file path is resolved inside it.
		this.tagPath = output.m_245269_(PackOutput.Target.DATA_PACK, "tags/" + registry.m_135827_() + "/" + registry.m_135815_());
		this.lookupProvider = lookupProvider;
	}

	/**
	 * LinkedHashMap keeps insertion order. A variant listed under two tags is written to both: the
	 * snow leopards are under CAT_LIKE and LEOPARD_LIKE, and the sharks are under AQUATIC_LIKE and
	 * SHARK_LIKE. Being protected, this method can be overridden to supply other tags.
	 */
	protected Map<TagKey<TransfurVariant<?>>, List<RegistryObject<TransfurVariant<?>>>> addTags() {
		Map<TagKey<TransfurVariant<?>>, List<RegistryObject<TransfurVariant<?>>>> tags = new LinkedHashMap<>();
		tags.put(TransfurTypes.AQUATIC_LIKE, List.of(ChangedTransfurVariants.LATEX_SQUID_DOG_MALE, ChangedTransfurVariants.LATEX_TIGER_SHARK, ChangedTransfurVariants.LATEX_SHARK_MALE));
		tags.put(TransfurTypes.CAT_LIKE, List.of(ChangedTransfurVariants.LATEX_SIAMESE_CAT, ChangedTransfurVariants.LATEX_SNOW_LEOPARD_FEMALE, ChangedTransfurVariants.LATEX_SNOW_LEOPARD_MALE));
		tags.put(TransfurTypes.DRAGON_LIKE, List.of(ChangedTransfurVariants.DARK_DRAGON, ChangedTransfurVariants.DARK_LATEX_YUFENG));
		tags.put(TransfurTypes.FOX_LIKE, List.of(ChangedTransfurVariants.LATEX_PURPLE_FOX, ChangedTransfurVariants.LATEX_RED_FOX));
		tags.put(TransfurTypes.LEOPARD_LIKE, List.of(ChangedTransfurVariants.LATEX_SNOW_LEOPARD_FEMALE, ChangedTransfurVariants.LATEX_SNOW_LEOPARD_MALE));
		tags.put(TransfurTypes.SHARK_LIKE, List.of(ChangedTransfurVariants.LATEX_TIGER_SHARK, ChangedTransfurVariants.LATEX_SHARK_MALE));
		tags.put(TransfurTypes.SPIDER_LIKE, List.of(ChangedTransfurVariants.LATEX_MIMIC_PLANT));
		// FALLBACK_VARIANT is listed here too, so it counts as wolf-like wherever this tag is
		// checked.
		tags.put(TransfurTypes.WOLF_LIKE, List.of(ChangedTransfurVariants.WHITE_LATEX_WOLF_MALE, ChangedTransfurVariants.DARK_LATEX_WOLF_MALE, ChangedTransfurVariants.FALLBACK_VARIANT));
		return tags;
	}

	@Override
	public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
		// Nothing is written until the registry lookup has resolved.
		return this.lookupProvider.thenCompose(provider -> CompletableFuture.allOf(addTags().entrySet().stream().map(tag -> {
			JsonArray values = new JsonArray();
			// Each entry is the variant's form id as a string, for example
			// changed:form_dark_dragon. Calling get() needs the variant registry to be filled when
			// the run starts.
			tag.getValue().forEach(variant -> values.add(variant.get().getFormId().toString()));
			JsonObject json = new JsonObject();
			// With replace false, these values merge with any tag of the same name from other
			// packs instead of overwriting it.
			json.addProperty("replace", false);
			json.add("values", values);
			// The tag key's id picks the JSON file under the tag folder, and the saving future is
			// collected for allOf.
			return DataProvider.m_253162_(cache, json, this.tagPath.m_245731_(tag.getKey().f_203868_()));
		}).toArray(CompletableFuture[]::new)));
	}

	@Override
	public @NotNull String m_6055_() {
		return "Transfur Variant Tags: changed_origins";
	}
}
