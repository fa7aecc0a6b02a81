// Stand-in for the host: Changed's ProcessTransfur: which variant instance each player has, and its transfur progress.
// Changed refuses a player whose origin "uses the player"; it mirrors each player's variant to the
// player's client copy, as a fresh instance.
package net.ltxprogrammer.changed.process;

import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.extension.origins.OriginsHelper;
import net.minecraft.world.entity.player.Player;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public class ProcessTransfur {
    private static final Map<Player, TransfurVariantInstance<?>> VARIANTS = new WeakHashMap<>();
    private static final Map<Player, Float> PROGRESS = new WeakHashMap<>();
    /** Each server player's client copy, to which Changed mirrors the variant. */
    public static final Map<Player, Player> CLIENT_COPIES = new WeakHashMap<>();

    public static TransfurVariantInstance<?> getPlayerTransfurVariant(Player player) {
        return player == null ? null : VARIANTS.get(player);
    }

    public static boolean isPlayerTransfurred(Player player) {
        return getPlayerTransfurVariant(player) != null;
    }

    public static void ifPlayerTransfurred(Player player, Consumer<TransfurVariantInstance<?>> action) {
        TransfurVariantInstance<?> instance = getPlayerTransfurVariant(player);
        if (instance != null) action.accept(instance);
    }

    public static TransfurVariantInstance<?> setPlayerTransfurVariant(Player player, TransfurVariant<?> variant, TransfurContext context, float progress) {
        return setPlayerTransfurVariant(player, variant, context, progress, false);
    }

    public static TransfurVariantInstance<?> setPlayerTransfurVariant(Player player, TransfurVariant<?> variant, TransfurContext context, float progress, boolean temporaryFromSuit) {
        if (OriginsHelper.doesOriginUsePlayer(player)) return null;
        TransfurVariantInstance<?> instance = TransfurVariantInstance.variantFor(variant, player);
        putVariant(player, instance);
        PROGRESS.put(player, progress);
        return instance;
    }

    /** Puts a player's instance in place, as Changed does when it loads a saved player. */
    public static void putVariant(Player player, TransfurVariantInstance<?> instance) {
        VARIANTS.put(player, instance);
        Player client = CLIENT_COPIES.get(player);
        if (client != null) VARIANTS.put(client, instance == null ? null : TransfurVariantInstance.variantFor(instance.getParent(), client));
    }

    public static void removePlayerTransfurVariant(Player player) {
        putVariant(player, null);
    }

    public static void setPlayerTransfurProgress(Player player, float progress) {
        PROGRESS.put(player, progress);
    }

    public static float getPlayerTransfurProgress(Player player) {
        return PROGRESS.getOrDefault(player, 0f);
    }
}
