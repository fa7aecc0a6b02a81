/*
 * Codec for a partial GUI title made of two optional strings, view and choose. A null value is
 * left out when encoding, and a missing field decodes to null.
 */
package net.norretro.changed_origins.datagen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.edwinmindcraft.origins.api.data.PartialGuiTitle;

import java.util.Optional;

public class PartialGuiTitleGenerator {
	public static final Codec<PartialGuiTitle> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.STRING.optionalFieldOf("view").forGetter(x -> Optional.ofNullable(x.view())),
			Codec.STRING.optionalFieldOf("choose").forGetter(x -> Optional.ofNullable(x.choose()))
	).apply(instance, (view, choose) -> new PartialGuiTitle(view.orElse(null), choose.orElse(null))));
}
