// Stand-in for the host: Apoli's PowerGenerator: writes each power added in populate() to data/<ns>/powers/<path>.json.
package io.github.edwinmindcraft.apoli.api.generator;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class PowerGenerator implements DataProvider {
    private final PackOutput.PathProvider powerPath;
    private final String modid;
    private final Map<ResourceLocation, ConfiguredPower<?, ?>> powers = new LinkedHashMap<>();

    protected PowerGenerator(DataGenerator generator, String modid, ExistingFileHelper existingFileHelper) {
        this.powerPath = generator.getPackOutput().m_245269_(PackOutput.Target.DATA_PACK, "powers");
        this.modid = modid;
    }

    protected abstract void populate();

    protected void add(ResourceLocation id, ConfiguredPower<?, ?> power) {
        powers.put(id, power);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        populate();
        return CompletableFuture.allOf(powers.entrySet().stream()
                .map(entry -> DataProvider.m_253162_(output, ConfiguredPower.CODEC.encodeStart(com.mojang.serialization.JsonOps.INSTANCE, entry.getValue())
                        .getOrThrow(false, message -> {
                        }), powerPath.m_245731_(entry.getKey())))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Powers: " + modid;
    }
}
