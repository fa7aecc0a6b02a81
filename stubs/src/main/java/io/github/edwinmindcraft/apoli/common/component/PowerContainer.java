// Stand-in for the host: Apoli's power container of an entity. Granting calls onGained then onAdded, revoking onRemoved
// then onLost; a power's data stays under its id when it is revoked; loading calls onAdded.
package io.github.edwinmindcraft.apoli.common.component;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

public class PowerContainer implements IPowerContainer {
    /**
     * Containers are kept in a weak map keyed by entity and made on demand by attach in this stub,
     * unlike Apoli, which gives each living entity its power container as a Forge capability.
     */
    private static final Map<Entity, PowerContainer> CONTAINERS = new WeakHashMap<>();

    private final Entity owner;
    private final Map<ResourceLocation, ConfiguredPower<?, ?>> powers = new LinkedHashMap<>();
    private final Map<ResourceLocation, Set<ResourceLocation>> sources = new LinkedHashMap<>();
    private final Map<ResourceLocation, Object> data = new HashMap<>();

    private PowerContainer(Entity owner) {
        this.owner = owner;
    }

    public static PowerContainer attach(Entity owner) {
        return CONTAINERS.computeIfAbsent(owner, PowerContainer::new);
    }

    public static PowerContainer of(Entity owner) {
        return CONTAINERS.get(owner);
    }

    @Override
    public boolean hasPower(ResourceLocation power) {
        return powers.containsKey(power);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getPowerData(ConfiguredPower<?, ?> power, Supplier<? extends T> supplier) {
        return (T) data.computeIfAbsent(power.getRegistryName(), id -> supplier.get());
    }

    public Map<ResourceLocation, ConfiguredPower<?, ?>> getPowers() {
        return powers;
    }

    public void addPower(ConfiguredPower<?, ?> power, ResourceLocation source) {
        ResourceLocation id = power.getRegistryName();
        sources.computeIfAbsent(id, key -> new LinkedHashSet<>()).add(source);
        if (powers.putIfAbsent(id, power) == null) {
            power.onGained(owner);
            power.onAdded(owner);
        }
    }

    public void removePower(ResourceLocation id, ResourceLocation source) {
        Set<ResourceLocation> from = sources.get(id);
        if (from == null || !from.remove(source) || !from.isEmpty()) return;
        sources.remove(id);
        ConfiguredPower<?, ?> power = powers.get(id);
        power.onRemoved(owner);
        power.onLost(owner);
        powers.remove(id);
    }

    public void removeAllPowersFromSource(ResourceLocation source) {
        for (ResourceLocation id : List.copyOf(powers.keySet())) removePower(id, source);
    }

    public void tick() {
        for (ConfiguredPower<?, ?> power : List.copyOf(powers.values())) {
            if (power.isActive(owner) && power.canTick(owner)) power.tick(owner);
        }
    }

    public void onRespawn() {
        List.copyOf(powers.values()).forEach(power -> power.onRespawn(owner));
    }

    /** Saves the held powers with their sources, and the data of every power that has data. */
    public CompoundTag save(Function<ResourceLocation, ConfiguredPower<?, ?>> lookup) {
        CompoundTag tag = new CompoundTag();
        Set<ResourceLocation> ids = new LinkedHashSet<>(powers.keySet());
        ids.addAll(data.keySet());
        for (ResourceLocation id : ids) {
            ConfiguredPower<?, ?> power = powers.containsKey(id) ? powers.get(id) : lookup.apply(id);
            if (power == null) continue;
            CompoundTag entry = new CompoundTag();
            CompoundTag from = new CompoundTag();
            sources.getOrDefault(id, Set.of()).forEach(source -> from.m_128379_(source.toString(), true));
            entry.m_128365_("sources", from);
            CompoundTag powerData = new CompoundTag();
            power.serialize(this, powerData);
            entry.m_128365_("data", powerData);
            tag.m_128365_(id.toString(), entry);
        }
        return tag;
    }

    public void load(CompoundTag tag, Function<ResourceLocation, ConfiguredPower<?, ?>> lookup) {
        for (String key : tag.getAllKeys()) {
            ResourceLocation id = ResourceLocation.parse(key);
            ConfiguredPower<?, ?> power = lookup.apply(id);
            if (power == null) continue;
            CompoundTag entry = tag.m_128469_(key);
            Set<ResourceLocation> from = new LinkedHashSet<>();
            entry.m_128469_("sources").getAllKeys().forEach(source -> from.add(ResourceLocation.parse(source)));
            if (!from.isEmpty()) {
                powers.put(id, power);
                sources.put(id, from);
            }
            power.deserialize(this, entry.m_128469_("data"));
        }
        List.copyOf(powers.values()).forEach(power -> power.onAdded(owner));
    }
}
