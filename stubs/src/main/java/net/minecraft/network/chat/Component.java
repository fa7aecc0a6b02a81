// Stand-in for the host: Minecraft's Component, a chat text: translatable, literal or empty.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Literal and empty texts hold a bare String as their contents here, where Minecraft wraps them in
 * a contents object.
 */
public interface Component {
    Object m_214077_();

    String getString();

    static Component m_237115_(String key) {
        return of(new TranslatableContents(key), key);
    }

    static Component m_237113_(String text) {
        return of(text, text);
    }

    static Component m_237119_() {
        return of("", "");
    }

    private static Component of(Object contents, String text) {
        return new Component() {
            @Override
            public Object m_214077_() {
                return contents;
            }

            @Override
            public String getString() {
                return text;
            }

            @Override
            public String toString() {
                return text;
            }
        };
    }
}
