/*
 * Generates power JSON for the changed_origins namespace through the Apoli power generator.
 * populate first triggers ChangedOriginsPowers.registerAllPowers, then passes each registered
 * location and configured power to add, in list order.
 */
package net.norretro.changed_origins.datagen;

import com.mojang.datafixers.util.Pair;

import io.github.edwinmindcraft.apoli.api.generator.PowerGenerator;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import net.norretro.changed_origins.init.ChangedOriginsPowers;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class OriginsPowerProvider extends PowerGenerator {

	public OriginsPowerProvider(DataGenerator generator, ExistingFileHelper existingFileHelper) {
		super(generator, "changed_origins", existingFileHelper);
	}

	@Override
	protected void populate() {
		ChangedOriginsPowers.registerAllPowers();
		for (Pair<ResourceLocation, ConfiguredPower<?, ?>> registeredPower : ChangedOriginsPowers.registeredPowers) {
			this.add(registeredPower.getFirst(), registeredPower.getSecond());
		}
	}
}
