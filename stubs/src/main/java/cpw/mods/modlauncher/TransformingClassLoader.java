// Stand-in for the host: ModLauncher's class loader. The JVM's system class loader (-Djava.system.class.loader): it
// defines the mod's and the host's classes itself, passed through the Mixin transformer, and leaves
// every other class, its own package's too, to its parent. Mixin boots on the first class it transforms.
package cpw.mods.modlauncher;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TransformingClassLoader extends ClassLoader {
    private static final List<String> OWNED = List.of("net.norretro.", "net.minecraft.", "net.minecraftforge.", "net.ltxprogrammer.", "io.github.edwinmindcraft.", "io.github.apace100.", "com.mojang.");
    private static final String MIXIN_MERGED = "Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;";

    static TransformingClassLoader instance;

    /** The mixin classes that have been merged into a class defined so far. */
    public static final Set<String> APPLIED_MIXINS = new TreeSet<>();
    /** The Mixin configs given to Mixin. */
    public static final List<String> MIXIN_CONFIGS = new ArrayList<>();

    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (OWNED.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = readRaw(name);
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = transformer().transformClassBytes(name, name, bytes);
                recordMixins(bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    /** The class's bytes as compiled, before any transformation. */
    byte[] readRaw(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            transformer = MixinServiceStandIn.service().createTransformer();
            MixinExtrasBootstrap.init();
            for (String config : System.getProperty("host.mixin.configs", "").split(",")) {
                if (!config.isBlank()) MIXIN_CONFIGS.add(config.trim());
            }
            for (String mod : System.getProperty("host.mods", "").split(",")) {
                if (!mod.isBlank() && getResource(mod.trim() + ".mixins.json") != null) MIXIN_CONFIGS.add(mod.trim() + ".mixins.json");
            }
            MIXIN_CONFIGS.forEach(Mixins::addConfiguration);
            MixinServiceStandIn.service().enterPhase(MixinEnvironment.Phase.DEFAULT);
        }
        return transformer;
    }

    /**
     * ModLauncher's loader keeps no list of merged mixins. This stub reads each transformed class
     * with method bodies skipped and adds the "mixin" value of every MixinMerged annotation on its
     * methods to APPLIED_MIXINS.
     */
    private static void recordMixins(byte[] bytes) {
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        if (!MIXIN_MERGED.equals(annotation)) return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object value) {
                                if (key.equals("mixin")) {
                                    synchronized (APPLIED_MIXINS) {
                                        APPLIED_MIXINS.add((String) value);
                                    }
                                }
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
    }
}
