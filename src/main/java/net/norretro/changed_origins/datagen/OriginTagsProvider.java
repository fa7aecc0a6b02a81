/*
 * Generates the two origin tag files that mark which origins count as transfurable. writeTags
 * collects the keys of ChangedOriginsModOrigins.transfurableOrigins, sorts their resource
 * locations and appends the NONE origin. It writes that same entry list to both the TRANSFURABLE
 * tag and the override-transfurable-check tag through an OriginsTagWriter. The run method returns
 * a future that completes when the writer's queued writes do.
 */
package net.norretro.changed_origins.datagen;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import net.norretro.changed_origins.datagen.customData.OriginsTagWriter;
import net.norretro.changed_origins.init.ChangedOriginsModOrigins;
import net.norretro.changed_origins.init.ChangedOriginsTags;
import net.ltxprogrammer.changed.extension.origins.OriginsInterface;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.NotNull;

public class OriginTagsProvider implements DataProvider {

	protected final PackOutput output;

	public OriginTagsProvider(PackOutput output) {
		this.output = output;
	}

	@Override
	public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cached) {
		OriginsTagWriter writer = new OriginsTagWriter(this.output, cached);
		return CompletableFuture.allOf(this.writeTags(writer));
	}

	protected CompletableFuture<?> writeTags(OriginsTagWriter writer) {
		// Copied into an ArrayList because Stream.toList() returns an unmodifiable list, and the
		// add below would throw on it.
		ArrayList<OriginsTagWriter.TagEntry> tfEntries = new ArrayList<>(ChangedOriginsModOrigins.transfurableOrigins.stream().map(Pair::getFirst)
				.map(ResourceKey::m_135782_)
				.sorted()
				.map(OriginsTagWriter.TagEntry::of)
				.toList()
		);

		// Added after sorting, so NONE is always the last entry whatever its location.
		tfEntries.add(OriginsTagWriter.TagEntry.of(ChangedOriginsModOrigins.NONE.m_135782_()));

		writer.write(OriginsInterface.TRANSFURABLE, tfEntries, false);
		writer.write(ChangedOriginsTags.Origins.OVERRIDE_TRANSFURABLE_CHECK, tfEntries, false);
		// Joins the futures the writer collected during the two write calls above.
		return CompletableFuture.allOf(writer.futures.toArray(CompletableFuture[]::new));
	}

	@Override
	public @NotNull String m_6055_() {
		return "Origins Tags";
	}
}
