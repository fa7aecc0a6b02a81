// Stand-in for the host: a single-player game. It loads the data pack that data generation wrote
// (powers through ConfiguredPower.CODEC, origins, layers, tags), holds one server player and its
// client copy, and runs console commands, each answered with what it changed.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import io.github.apace100.apoli.ApoliClient;
import io.github.edwinmindcraft.apoli.api.power.IActivePower;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.component.PowerContainer;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.registry.OriginsDynamicRegistries;
import io.github.edwinmindcraft.origins.common.capabilities.OriginContainer;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.item.Syringe;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.ModLoader;
import net.norretro.changedaddon.variant.TransfurVariantInstanceExtensor;
import net.norretro.changedaddon.event.UntransfurEvent;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Minecraft's server reloads data packs through its resource manager and ticks whole levels on its
 * own thread; this one reads the pack's JSON directly, holds a single player, and advances only
 * when a command asks.
 */
public class MinecraftServer {
    private static final ResourceLocation COMMAND_SOURCE = ResourceLocation.parse("apoli:command");

    public final Map<ResourceLocation, ConfiguredPower<?, ?>> powers = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<ResourceLocation>> originPowers = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<ResourceLocation>> layers = new LinkedHashMap<>();
    private final ServerLevel level = new ServerLevel();
    private final ClientLevel clientLevel = new ClientLevel();
    public ServerPlayer player;
    public LocalPlayer clientPlayer;

    /** Loads the mod, then the data pack in the folder, and lets the player join. */
    public MinecraftServer(Path pack) {
        ModLoader.load();
        // Origins' own layer and its human origin, which no tag of the mod holds
        layers.put(ResourceLocation.parse("origins:origin"), new ArrayList<>(List.of(ResourceLocation.parse("origins:human"))));
        originPowers.put(ResourceLocation.parse("origins:human"), List.of());
        OriginContainer.ORIGIN_TAGS.clear();
        Path data = pack.resolve("data");
        for (Path file : files(data)) {
            String[] parts = data.relativize(file).toString().replace('\\', '/').replaceAll("\\.json$", "").split("/", 3);
            if (parts.length < 3) continue;
            JsonObject json = read(file);
            String kind = parts[1];
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[2]);
            if (kind.equals("powers")) {
                ConfiguredPower<?, ?> power = ConfiguredPower.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(false, message -> {
                });
                power.setRegistryName(id);
                powers.put(id, power);
            } else if (kind.equals("origins")) {
                originPowers.put(id, ids(json.get("powers")));
            } else if (kind.equals("origin_layers")) {
                List<ResourceLocation> origins = new ArrayList<>();
                // An entry is an origin id, or an object whose "origins" are offered under a condition
                json.getAsJsonArray("origins").forEach(entry -> origins.addAll(entry.isJsonObject() ? ids(entry.getAsJsonObject().get("origins")) : List.of(ResourceLocation.parse(entry.getAsString()))));
                layers.put(id, origins);
            } else if (kind.equals("tags") && parts[2].startsWith("origins/origin/")) {
                // Tag files are read as flat lists of id strings, so Minecraft's replace flag,
                // #tag references and optional entries get no special handling here.
                OriginContainer.ORIGIN_TAGS.put(ResourceLocation.fromNamespaceAndPath(parts[0], parts[2].substring(15)), new java.util.HashSet<>(ids(json.get("values"))));
            } else if (kind.equals("tags") && parts[2].startsWith("changed/transfur_variant/")) {
                TagKey<TransfurVariant<?>> tag = TagKey.m_203882_(ChangedRegistry.TRANSFUR_VARIANT.get().getRegistryKey(), ResourceLocation.fromNamespaceAndPath(parts[0], parts[2].substring(25)));
                ChangedRegistry.TRANSFUR_VARIANT.registry.bindTag(tag, ids(json.get("values")).stream().map(ChangedRegistry.TRANSFUR_VARIANT::getValue).filter(Objects::nonNull).toList());
            }
        }
        Minecraft.m_91087_().f_91073_ = clientLevel;
        join(null);
    }

    private static List<Path> files(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(file -> file.toString().endsWith(".json")).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<ResourceLocation> ids(JsonElement array) {
        List<ResourceLocation> ids = new ArrayList<>();
        if (array != null) array.getAsJsonArray().forEach(id -> ids.add(ResourceLocation.parse(id.getAsString())));
        return ids;
    }

    /** The player joins, from its saved data if any; its connection is made after the data is loaded. */
    private void join(CompoundTag saved) {
        player = new ServerPlayer(level, "Player");
        clientPlayer = new LocalPlayer(clientLevel, "Player", player.m_19879_());
        ProcessTransfur.CLIENT_COPIES.put(player, clientPlayer);
        OriginContainer origins = OriginContainer.attach(player);
        PowerContainer container = PowerContainer.attach(player);
        if (saved != null) {
            CompoundTag savedOrigins = saved.m_128469_("origins");
            savedOrigins.getAllKeys().forEach(layer -> origins.getOrigins().put(
                    ResourceKey.m_135785_(OriginsDynamicRegistries.LAYERS_REGISTRY, ResourceLocation.parse(layer)),
                    ResourceKey.m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, ResourceLocation.parse(savedOrigins.m_128461_(layer)))));
            if (saved.m_128441_("variant")) {
                TransfurVariantInstance<?> instance = TransfurVariantInstance.variantFor(ChangedRegistry.TRANSFUR_VARIANT.getValue(ResourceLocation.parse(saved.m_128461_("variant"))), player);
                ProcessTransfur.putVariant(player, instance);
                ProcessTransfur.setPlayerTransfurProgress(player, saved.getFloat("progress"));
                instance.load(saved.m_128469_("variantData"));
            }
            container.load(saved.m_128469_("powers"), powers::get);
        }
        // The connection runs each delivered packet at once on the calling thread instead of
        // sending it over the network to a separate client.
        player.f_8906_ = new ServerGamePacketListenerImpl(Runnable::run);
    }

    private CompoundTag save() {
        CompoundTag saved = new CompoundTag();
        CompoundTag savedOrigins = new CompoundTag();
        OriginContainer.of(player).getOrigins().forEach((layer, origin) -> savedOrigins.m_128359_(layer.m_135782_().toString(), origin.m_135782_().toString()));
        saved.m_128365_("origins", savedOrigins);
        TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
        if (instance != null) {
            saved.m_128359_("variant", instance.getParent().getFormId().toString());
            saved.putFloat("progress", ProcessTransfur.getPlayerTransfurProgress(player));
            saved.m_128365_("variantData", instance.save());
        }
        saved.m_128365_("powers", PowerContainer.of(player).save(powers::get));
        return saved;
    }

    /** Runs one console command and returns what it changed, or why it was refused. */
    public String execute(String line) {
        String[] args = line.trim().split("\\s+");
        Map<String, String> before = status();
        String refused = switch (args[0]) {
            case "origin" -> args.length == 3 ? chooseOrigin(ResourceLocation.parse(args[1]), ResourceLocation.parse(args[2])) : "Usage: origin <layer> <origin>";
            case "power" -> args.length == 3 && (args[1].equals("grant") || args[1].equals("revoke")) ? power(args[1].equals("grant"), ResourceLocation.parse(args[2])) : "Usage: power grant|revoke <power>";
            case "tick" -> tick(args.length > 1 ? Integer.parseInt(args[1]) : 1);
            case "key" -> args.length == 2 ? press(args[1]) : "Usage: key <name>";
            case "use" -> useSyringe(args.length > 1 ? ResourceLocation.parse(args[1]) : null);
            case "die" -> respawn();
            case "relog" -> relog();
            case "status" -> status().entrySet().stream().map(entry -> entry.getKey() + ": " + entry.getValue()).collect(Collectors.joining("\n"));
            default -> "Unknown command " + args[0] + "; use origin, power, tick, key, use, die, relog or status";
        };
        if (refused != null) return refused;
        Map<String, String> after = status();
        List<String> changes = new ArrayList<>();
        before.forEach((key, value) -> {
            if (!after.containsKey(key)) changes.add(key + ": " + value + " -> (none)");
        });
        after.forEach((key, value) -> {
            if (!value.equals(before.get(key))) changes.add(key + ": " + before.getOrDefault(key, "(none)") + " -> " + value);
        });
        return changes.isEmpty() ? "Nothing changed" : String.join("\n", changes);
    }

    private String chooseOrigin(ResourceLocation layer, ResourceLocation origin) {
        if (!layers.containsKey(layer)) return "Unknown origin layer " + layer;
        if (!layers.get(layer).contains(origin)) return "The layer " + layer + " has no origin " + origin;
        List<ConfiguredPower<?, ?>> granted = originPowers.getOrDefault(origin, List.of()).stream().map(powers::get).filter(Objects::nonNull).collect(Collectors.toList());
        OriginContainer.attach(player).setOrigin(ResourceKey.m_135785_(OriginsDynamicRegistries.LAYERS_REGISTRY, layer), ResourceKey.<Origin>m_135785_(OriginsDynamicRegistries.ORIGINS_REGISTRY, origin), granted);
        return null;
    }

    private String power(boolean grant, ResourceLocation id) {
        if (!powers.containsKey(id)) return "Unknown power " + id;
        if (grant) PowerContainer.of(player).addPower(powers.get(id), COMMAND_SOURCE);
        else PowerContainer.of(player).removePower(id, COMMAND_SOURCE);
        return null;
    }

    /**
     * Each tick here advances only the form and the powers, not the level, its entities or the
     * rest of a game tick.
     */
    private String tick(int times) {
        for (int i = 0; i < times; i++) {
            ProcessTransfur.ifPlayerTransfurred(player, TransfurVariantInstance::tick);
            PowerContainer.of(player).tick();
        }
        return null;
    }

    /** The key mapping is pressed on the client; the server activates the powers bound to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private String press(String name) {
        // The key press reaches the server directly, whereas in the game the client would first
        // send the key over the network.
        KeyMapping mapping = RegisterKeyMappingsEvent.REGISTERED.stream().filter(key -> key.m_90860_().equals(name)).findFirst().orElse(ApoliClient.POWER_KEY_BINDINGS.get(name));
        if (mapping == null) return "Unknown key " + name;
        for (ConfiguredPower<?, ?> power : List.copyOf(PowerContainer.of(player).getPowers().values())) {
            if (power.getFactory() instanceof IActivePower active && power.isActive(player)
                    && ApoliClient.POWER_KEY_BINDINGS.get(active.getKey(power, player).key()) == mapping) {
                active.activate(power, player);
            }
        }
        return null;
    }

    private String useSyringe(ResourceLocation variant) {
        if (variant != null && ChangedRegistry.TRANSFUR_VARIANT.getValue(variant) == null) return "Unknown transfur variant " + variant;
        ItemStack syringe = ChangedItems.LATEX_SYRINGE.get().m_7968_();
        if (variant != null) Syringe.setPureVariant(syringe, variant);
        // Only the Forge finish event is posted; the item's own finish-using behaviour, which the
        // game runs just before that event, is not called.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, syringe));
        return null;
    }

    /**
     * Death keeps the same player object and only runs the respawn hooks, whereas Minecraft
     * replaces the server player with a new one.
     */
    private String respawn() {
        TransfurVariantInstance.onPlayerSpawn(player);
        PowerContainer.of(player).onRespawn();
        return null;
    }

    private String relog() {
        // Relogging saves a tag holding only origins, form and powers, then builds new player
        // objects from it, rather than running Minecraft's full player save.
        CompoundTag saved = save();
        level.removeEntity(player);
        clientLevel.removeEntity(clientPlayer);
        ProcessTransfur.removePlayerTransfurVariant(player);
        join(saved);
        return null;
    }

    /** Origins, powers, the form and its saved state on the server and on the client copy, messages. */
    public Map<String, String> status() {
        Map<String, String> status = new LinkedHashMap<>();
        OriginContainer.of(player).getOrigins().forEach((layer, origin) -> status.put("origin " + layer.m_135782_(), origin.m_135782_().toString()));
        PowerContainer.of(player).getPowers().forEach((id, power) -> status.put("power " + id, power.isActive(player) ? "active" : "inactive"));
        describeForm(status, "", player);
        describeForm(status, "client ", clientPlayer);
        status.put("messages", String.join(" | ", player.shownMessages));
        return status;
    }

    private static void describeForm(Map<String, String> status, String side, Player player) {
        TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
        status.put(side + "form", instance == null ? "human" : instance.getParent().getFormId() + (side.isEmpty() ? ", progress " + ProcessTransfur.getPlayerTransfurProgress(player) : ""));
        if (instance == null) return;
        status.put(side + "form data", instance.save().toString());
        if (instance instanceof TransfurVariantInstanceExtensor addon) {
            status.put(side + "changed_addon immunity", "survival " + addon.getUntransfurImmunity(UntransfurEvent.UntransfurType.SURVIVAL) + ", command " + addon.getUntransfurImmunity(UntransfurEvent.UntransfurType.COMMAND));
        }
    }
}
