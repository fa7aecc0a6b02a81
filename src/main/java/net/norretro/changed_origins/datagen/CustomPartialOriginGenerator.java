/*
 * Defines how a PartialOriginBuilder is turned into origin JSON and back, and how a finished
 * Origin is reduced to a PartialOrigin. CODEC maps each builder field to an optional JSON field;
 * decoding builds a fresh builder and passes null for every absent optional field. fromOrigin
 * replaces values treated as defaults with null so they can be left out. componentToKey reduces a
 * name or description component to a translation key or to plain text.
 */
package net.norretro.changed_origins.datagen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.apace100.origins.origin.Impact;
import io.github.edwinmindcraft.origins.api.data.PartialOrigin;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginUpgrade;

import java.util.List;
import java.util.Optional;

import net.norretro.changed_origins.datagen.builders.PartialOriginBuilder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;

public class CustomPartialOriginGenerator {
	// Impact is stored by its ordinal; out-of-range values decode as absent
	public static final Codec<PartialOriginBuilder> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ResourceLocation.f_135803_.listOf().optionalFieldOf("powers", List.of()).forGetter(b -> b.powerIds),
			PartialOriginGenerator.CUSTOM_ITEM_STACK_CODEC.optionalFieldOf("icon").forGetter(b -> Optional.ofNullable(b.icon)),
			Codec.INT.optionalFieldOf("impact").xmap(opt -> opt.flatMap(i -> i >= 0 && i < Impact.values().length ? Optional.of(Impact.values()[i]) : Optional.empty()), opt -> opt.map(Enum::ordinal)).forGetter(b -> Optional.ofNullable(b.impact)),
			Codec.STRING.optionalFieldOf("name").forGetter(b -> Optional.ofNullable(b.name)),
			Codec.STRING.optionalFieldOf("description").forGetter(b -> Optional.ofNullable(b.description)),
			Codec.BOOL.optionalFieldOf("unchoosable").forGetter(b -> Optional.ofNullable(b.unchoosable)),
			Codec.INT.optionalFieldOf("order").forGetter(b -> Optional.ofNullable(b.order)),
			OriginUpgrade.CODEC.listOf().optionalFieldOf("upgrades", List.of()).forGetter(b -> List.copyOf(b.upgrades.build())),
			Codec.INT.optionalFieldOf("loading_order", 0).forGetter(b -> b.loadingOrder)
	).apply(instance, (powers, icon, impact, name, description, unchoosable, order, upgrades, loadingOrder) -> {
		PartialOriginBuilder builder = new PartialOriginBuilder();
		// Skipping an empty list leaves the builder's powers as it was created. When encoding, an
		// empty list equals the List.of() default, so the powers field is omitted from the JSON.
		if (!powers.isEmpty()) {
			builder.powers(powers);
		}

		// Each absent optional field is handed to the builder as null.
		builder.icon(icon.orElse(null));
		builder.impact(impact.orElse(null));
		builder.name(name.orElse(null));
		builder.description(description.orElse(null));
		builder.unchoosable(unchoosable.orElse(null));
		builder.order(order.orElse(null));
		builder.upgrades(upgrades);
		// A missing loading_order decodes to 0. A value of 0 equals the default, so it is left out
		// when encoding.
		builder.loadingOrder(loadingOrder);
		return builder;
	}));

	/**
	 * Values treated as defaults become null: an empty icon stack (m_41619_), unchoosable false,
	 * order Integer.MAX_VALUE and Impact.NONE. The loading order is fixed at 0. For example, an
	 * origin with order Integer.MAX_VALUE and impact NONE yields null for both fields.
	 */
	public static PartialOrigin fromOrigin(Origin origin) {
		return new PartialOrigin(
				origin.getPowers(),
				origin.getIcon().m_41619_() ? null : origin.getIcon(),
				origin.isUnchoosable() ? true : null,
				origin.getOrder() != Integer.MAX_VALUE ? origin.getOrder() : null,
				origin.getImpact() != Impact.NONE ? origin.getImpact() : null,
				componentToKey(origin.getName()),
				componentToKey(origin.getDescription()),
				origin.getUpgrades(),
				0
		);
	}

	/**
	 * Null stays null. A translatable component yields its translation key (m_237508_), and any
	 * other component yields its rendered text, so a literal component reading Wolf becomes the
	 * string Wolf.
	 */
	protected static String componentToKey(final Component component) {
		if (component == null) {
			return null;
		}
		if (component.m_214077_() instanceof final TranslatableContents translatableContents) {
			return translatableContents.m_237508_();
		}
		return component.getString();
	}

}
