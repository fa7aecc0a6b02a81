/*
 * Adds the mod's data providers when Forge fires GatherDataEvent on the mod bus. The English
 * language provider is added unconditionally; every other provider is added only when server data
 * is requested. The origin pipeline is chained through futures: DatapackProvider's registry
 * provider feeds CustomOriginProvider, whose lookup future in turn feeds OriginLayerProvider. As a
 * result, origins and layers are encoded against registries that include the built-in origin
 * entries.
 */
package net.norretro.changed_origins.datagen;

import java.util.concurrent.CompletableFuture;

import net.norretro.changed_origins.datagen.lang.ENLanguageProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GatherData {

	@SubscribeEvent
	public static void onGatherData(GatherDataEvent event) {
		DataGenerator dataGenerator = event.getGenerator();
		ExistingFileHelper helper = event.getExistingFileHelper();

		CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
		PackOutput packOutput = dataGenerator.getPackOutput();
		dataGenerator.addProvider(true, new ENLanguageProvider(packOutput));

		DatapackProvider datapackProvider = dataGenerator.addProvider(event.includeServer(),
				new DatapackProvider(packOutput, lookupProvider));
		CustomOriginProvider originProvider = dataGenerator.addProvider(event.includeServer(),
				new CustomOriginProvider(packOutput, datapackProvider.getRegistryProvider()));

		dataGenerator.addProvider(event.includeServer(), new OriginLayerProvider(packOutput, originProvider.getLookupProvider()));

		dataGenerator.addProvider(event.includeServer(), new OriginsPowerProvider(dataGenerator, helper));
		dataGenerator.addProvider(event.includeServer(), new OriginTagsProvider(packOutput));

		// Tag generation uses the event's plain lookup future rather than the chained one.
		dataGenerator.addProvider(event.includeServer(), new TFTagsProvider(packOutput, lookupProvider, helper));

	}

}
