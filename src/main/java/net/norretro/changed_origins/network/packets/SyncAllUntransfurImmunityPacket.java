/*
 * Fixed wire layout: an int entity id, then the command flag, then the survival flag. The buffer
 * constructor reads in exactly the order encode writes, so changing either one alone breaks
 * decoding.
 */
package net.norretro.changed_origins.network.packets;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Carries both untransfur immunity flags of a player's variant instance to that player's client.
 */
public class SyncAllUntransfurImmunityPacket {
	public final int entityId;
	public final boolean command;
	public final boolean survival;

	public SyncAllUntransfurImmunityPacket(int entityId, boolean command, boolean survival) {
		this.entityId = entityId;
		this.command = command;
		this.survival = survival;
	}

	public SyncAllUntransfurImmunityPacket(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readBoolean(), buffer.readBoolean());
	}

	public void encode(FriendlyByteBuf buffer) {
		buffer.writeInt(entityId);
		buffer.writeBoolean(command);
		buffer.writeBoolean(survival);
	}
}
