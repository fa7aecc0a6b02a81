// Stand-in for the host: Minecraft's InputConstants, here only the key types.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}
