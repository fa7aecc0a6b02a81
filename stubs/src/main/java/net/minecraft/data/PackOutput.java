// Stand-in for the host: Minecraft's PackOutput, where data generation writes the pack.
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;

import java.nio.file.Path;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    public Path m_245114_() {
        return root;
    }

    public PathProvider m_245269_(Target target, String kind) {
        return new PathProvider(root.resolve(target.directory), kind);
    }

    public enum Target {
        /**
         * There is no REPORTS target here, unlike Minecraft's enum, which also has one for the
         * reports folder.
         */
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(Path root, String kind) {
            this.root = root;
            this.kind = kind;
        }

        public Path m_245731_(ResourceLocation id) {
            return root.resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
        }
    }
}
