// Stand-in for the host: Minecraft's NBT Tag; the stand-in's CompoundTag is the only kind the mod handles.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
