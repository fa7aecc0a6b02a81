// Stand-in for the host: FML's mod loading, once per JVM: reads the loaded mods, scans each mod's classes with ASM for
// @Mod and @Mod.EventBusSubscriber, constructs the @Mod class, registers the subscribers on the mod
// or Forge bus (one that names a modid only while that mod is loaded), fills the registries from the
// attached DeferredRegisters, then posts the setup events (this host is a client too). The log tells
// what the mod registered and which mixins applied.
package net.minecraftforge.fml;

import io.github.apace100.apoli.ApoliClient;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;
import cpw.mods.modlauncher.TransformingClassLoader;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.client.KeyMapping;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.util.Annotations;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("ModLoader");
    private static boolean loaded;

    private static final class Subscriber {
        final String className;
        final Set<Dist> dists = EnumSet.allOf(Dist.class);
        boolean modBus;

        Subscriber(String className) {
            this.className = className;
        }
    }

    private ModLoader() {
    }

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        Bootstrap.bootStrap();
        LOGGER.info("Loaded mods: {}", String.join(", ", LoadingModList.get().getModIds()));
        List<String> modClasses = new ArrayList<>();
        List<Subscriber> subscribers = new ArrayList<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                scan(modRoot(url), modClasses, subscribers);
            }
            // Every mod shares this single bus, where Forge gives each mod its own, so a mod-bus
            // listener here also hears events meant for other mods.
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (String modClass : modClasses) {
                LOGGER.info("Constructing mod {}", modClass);
                load(modClass).getConstructor().newInstance();
            }
            for (Subscriber subscriber : subscribers) {
                if (subscriber.dists.contains(Dist.CLIENT)) (subscriber.modBus ? modBus : MinecraftForge.EVENT_BUS).register(load(subscriber.className));
            }
            // Posted once with no registry attached, whereas Forge posts it once per registry with
            // that registry's key.
            modBus.post(new RegisterEvent());
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new FMLClientSetupEvent());
            for (String target : mixinTargets()) Class.forName(target, false, ModLoader.class.getClassLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        logRegistered();
    }

    /** Forge's runData: posts GatherDataEvent on the mod bus and runs every provider added. */
    public static List<String> runData(Path output) {
        load();
        DataGenerator generator = new DataGenerator(output);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator));
        List<String> providers = generator.run();
        LOGGER.info("Data written to {} by: {}", output, String.join(", ", providers));
        return providers;
    }

    /** The classes the mixins of every Mixin config target, as each mixin's @Mixin names them. */
    private static Set<String> mixinTargets() throws IOException {
        Set<String> targets = new TreeSet<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (String name : TransformingClassLoader.MIXIN_CONFIGS) {
            JsonObject config;
            try (Reader reader = new InputStreamReader(loader.getResourceAsStream(name), StandardCharsets.UTF_8)) {
                config = JsonParser.parseReader(reader).getAsJsonObject();
            }
            for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                String path = (config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/') + ".class";
                ClassNode node = new ClassNode();
                try (InputStream in = loader.getResourceAsStream(path)) {
                    new ClassReader(in.readAllBytes()).accept(node, ClassReader.SKIP_CODE);
                }
                List<Type> types = Annotations.getValue(Annotations.getInvisible(node, Mixin.class), "value");
                types.forEach(type -> targets.add(type.getClassName()));
            }
        }
        return targets;
    }

    private static Class<?> load(String name) throws ClassNotFoundException {
        return Class.forName(name, true, ModLoader.class.getClassLoader());
    }

    private static Path modRoot(URL modsToml) throws IOException {
        String url = modsToml.toString();
        String root = url.substring(0, url.length() - "META-INF/mods.toml".length());
        if (root.startsWith("jar:")) {
            return FileSystems.newFileSystem(Path.of(URI.create(root.substring(4, root.length() - 2)))).getPath("/");
        }
        return Path.of(URI.create(root));
    }

    private static void scan(Path root, List<String> modClasses, List<Subscriber> subscribers) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classes) {
            new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                private String name;

                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    this.name = name.replace('/', '.');
                }

                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) modClasses.add(name);
                    if (!descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) return null;
                    Subscriber subscriber = new Subscriber(name);
                    subscribers.add(subscriber);
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String key, Object value) {
                            // A subscriber is kept if its modid names any loaded mod, where Forge
                            // registers it only while loading the mod with that id.
                            if ("modid".equals(key) && !LoadingModList.get().getModIds().contains(value)) subscribers.remove(subscriber);
                        }

                        @Override
                        public void visitEnum(String key, String enumDescriptor, String value) {
                            if ("bus".equals(key)) subscriber.modBus = value.equals("MOD");
                        }

                        @Override
                        public AnnotationVisitor visitArray(String key) {
                            if (!key.equals("value")) return null;
                            subscriber.dists.clear();
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String unused, String enumDescriptor, String value) {
                                    subscriber.dists.add(Dist.valueOf(value));
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
    }

    private static void logRegistered() {
        LOGGER.info("Power factories: {}", ids(RegistryManager.get(ApoliRegistries.POWER_FACTORY_KEY)));
        LOGGER.info("Entity conditions: {}", ids(RegistryManager.get(ApoliRegistries.ENTITY_CONDITION_KEY)));
        LOGGER.info("Origins: {}", ids(RegistryManager.get(OriginsDynamicRegistries.ORIGINS_REGISTRY)));
        NetworkRegistry.CHANNELS.forEach((name, channel) -> channel.messageIndexes().forEach((type, index) ->
                LOGGER.info("Channel {} message {}: {}", name, index, type.getName())));
        LOGGER.info("Key mappings: {}", RegisterKeyMappingsEvent.REGISTERED.stream().map(KeyMapping::m_90860_).collect(Collectors.joining(", ")));
        ApoliClient.POWER_KEY_BINDINGS.forEach((key, mapping) -> LOGGER.info("Apoli power key binding: {} -> {}", key, mapping.m_90860_()));
        LOGGER.info("Mixins applied: {}", String.join(", ", TransformingClassLoader.APPLIED_MIXINS));
        LOGGER.info("A Changed variant instance implements: {}", Arrays.stream(TransfurVariantInstance.class.getInterfaces()).map(Class::getName).collect(Collectors.joining(", ")));
    }

    private static String ids(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().map(ResourceLocation::toString).collect(Collectors.joining(", "));
    }
}
