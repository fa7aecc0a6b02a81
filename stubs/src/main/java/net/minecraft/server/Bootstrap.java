// Stand-in for the host: Minecraft's Bootstrap: the host's own registered content, before any mod.
package net.minecraft.server;

import io.github.edwinmindcraft.apoli.common.registry.ApoliPowers;
import io.github.edwinmindcraft.origins.common.registry.OriginRegisters;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeMod;

import java.util.Objects;

/**
 * Only loads these classes so their static fields register; Minecraft's bootstrap registers its
 * own content directly and guards against running twice.
 */
public class Bootstrap {
    public static void bootStrap() {
        Objects.requireNonNull(Items.f_42500_);
        Objects.requireNonNull(Attributes.f_22276_);
        Objects.requireNonNull(ForgeMod.STEP_HEIGHT_ADDITION);
        Objects.requireNonNull(ChangedAttributes.TRANSFUR_DAMAGE);
        Objects.requireNonNull(ChangedItems.LATEX_SYRINGE);
        Objects.requireNonNull(ChangedAbilities.SWITCH_HANDS);
        Objects.requireNonNull(ChangedTransfurVariants.FALLBACK_VARIANT);
        Objects.requireNonNull(ApoliPowers.ATTRIBUTE);
        Objects.requireNonNull(OriginRegisters.EMPTY);
    }
}
