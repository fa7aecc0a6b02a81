/*
 * Mixin config plugin that decides, per mixin, whether it is applied. It reads the
 * @ConditionalMixin annotation from the mixin's class bytes and checks each listed mod id against
 * the loading mod list, before any mod is loaded. Only shouldApplyMixin does work; the other hooks
 * do nothing or return null.
 */
package net.norretro.changed_origins.annotations;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.loading.LoadingModList;

import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.util.Annotations;

/**
 * Applies a mixin only where each value of its @ConditionalMixin holds: "modid" when that mod is
 * loaded, "!modid" when it is not. The annotation is read from the mixin's bytecode.
 */
public class ConditionalMixinPlugin implements IMixinConfigPlugin {
    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        ClassNode mixin;
        try {
            // The class node is read from bytecode rather than by loading the class. A missing or
            // unreadable mixin ends loading with IllegalStateException instead of being skipped
            // quietly.
            mixin = MixinService.getService().getBytecodeProvider().getClassNode(mixinClassName);
        } catch (ClassNotFoundException | IOException e) {
            throw new IllegalStateException("Cannot read mixin " + mixinClassName, e);
        }
        // Only class-retained (invisible) annotations are looked at; a mixin that has none is
        // applied.
        AnnotationNode conditional = Annotations.getInvisible(mixin, ConditionalMixin.class);
        if (conditional == null) return true;
        List<String> conditions = Annotations.getValue(conditional, "value");
        for (String condition : conditions) {
            boolean negated = condition.startsWith("!");
            String modId = negated ? condition.substring(1) : condition;
            // When a mod's presence equals negated, the condition fails. For example, "!foo" with
            // foo loaded gives true == true and skips the mixin, and "foo" with foo absent gives
            // false == false and also skips it. The first failing condition ends the loop.
            if ((LoadingModList.get().getModFileById(modId) != null) == negated) return false;
        }
        return true;
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
