/*
 * Contract for power data that writes itself to, and reads itself from, an NBT CompoundTag.
 */
package net.norretro.changed_origins.powers;

import net.minecraft.nbt.CompoundTag;

public interface IPowerData
{
    void save(CompoundTag tag);
    void load(CompoundTag tag);
}
