// Stand-in for the host: Minecraft's TranslatableContents, the key of a translatable text.
package net.minecraft.network.chat.contents;

public record TranslatableContents(String key) {
    public String m_237508_() {
        return key;
    }
}
