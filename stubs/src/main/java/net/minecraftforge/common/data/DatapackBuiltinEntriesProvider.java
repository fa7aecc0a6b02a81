// Stand-in for the host: Forge's DatapackBuiltinEntriesProvider: builds the registry lookup from the builder's bootstraps.
// It writes no files: the stand-in knows no codec for the data pack registries it is given.
package net.minecraftforge.common.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> registryProvider;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.registryProvider = registries.thenApply(builder::buildPatch);
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registryProvider;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        return registryProvider;
    }

    @Override
    public String m_6055_() {
        return "Registries";
    }
}
