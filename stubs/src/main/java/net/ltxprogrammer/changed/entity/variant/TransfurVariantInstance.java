// Stand-in for the host: Changed's TransfurVariantInstance: a player's live form. It saves its own state (its abilities
// under "abilities", keyed by ability id, and its age in the form) and loads it back.
package net.ltxprogrammer.changed.entity.variant;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import java.util.LinkedHashMap;
import java.util.Map;

public class TransfurVariantInstance<T extends ChangedEntity> {
    private final TransfurVariant<T> parent;
    private final Player host;
    public final Map<AbstractAbility<?>, AbstractAbilityInstance> abilityInstances = new LinkedHashMap<>();
    public int ageAsVariant;

    public TransfurVariantInstance(TransfurVariant<T> parent, Player host) {
        this.parent = parent;
        this.host = host;
        ChangedRegistry.ABILITY.get().getValues().forEach(ability -> abilityInstances.put(ability, ability.createInstance()));
    }

    public static TransfurVariantInstance<?> variantFor(TransfurVariant<?> variant, Player host) {
        return variant == null ? null : new TransfurVariantInstance<>(variant, host);
    }

    public TransfurVariant<T> getParent() {
        return parent;
    }

    public Player getHost() {
        return host;
    }

    public void tick() {
        ageAsVariant++;
    }

    /** Changed takes back what the form did to the player; the stand-in's forms change nothing on the player. */
    public void unhookAll(Player player) {
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        CompoundTag abilities = new CompoundTag();
        abilityInstances.forEach((ability, instance) -> abilities.m_128365_(ChangedRegistry.ABILITY.getKey(ability).toString(), instance.save()));
        tag.m_128365_("abilities", abilities);
        tag.putInt("ageAsVariant", ageAsVariant);
        tag.m_128365_("previousAttributes", new CompoundTag());
        tag.m_128365_("newAttributes", new CompoundTag());
        return tag;
    }

    public void load(CompoundTag tag) {
        ageAsVariant = tag.getInt("ageAsVariant");
        CompoundTag abilities = tag.m_128469_("abilities");
        abilityInstances.forEach((ability, instance) -> {
            String key = ChangedRegistry.ABILITY.getKey(ability).toString();
            if (abilities.m_128441_(key)) instance.load(abilities.m_128469_(key));
        });
    }

    /** Changed's respawn handling: a player who respawns loses the form. */
    public static void onPlayerSpawn(Player player) {
        lambda$onPlayerSpawn$17(player);
    }

    private static void lambda$onPlayerSpawn$17(Player player) {
        ProcessTransfur.removePlayerTransfurVariant(player);
    }
}
