// Stand-in for the host: Minecraft's TagParser: reads the SNBT that CompoundTag.toString writes.
package net.minecraft.nbt;

public class TagParser {
    private final String text;
    private int at;

    private TagParser(String text) {
        this.text = text;
    }

    public static CompoundTag m_129359_(String snbt) throws Exception {
        TagParser parser = new TagParser(snbt);
        CompoundTag tag = parser.compound();
        parser.skipSpace();
        if (parser.at != snbt.length()) throw parser.error("Trailing data");
        return tag;
    }

    private CompoundTag compound() throws Exception {
        expect('{');
        CompoundTag tag = new CompoundTag();
        skipSpace();
        if (peek() == '}') {
            at++;
            return tag;
        }
        do {
            skipSpace();
            String key = peek() == '"' ? quoted() : bare();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            skipSpace();
            tag.putRaw(key, value());
            skipSpace();
        } while (take(','));
        expect('}');
        return tag;
    }

    private Object value() throws Exception {
        // Lists and arrays are not read here: a '[' gives "Expected value", while Minecraft reads
        // [..] lists and typed arrays.
        if (peek() == '{') return compound();
        // Only double-quoted strings are read here, while Minecraft also reads single-quoted ones.
        if (peek() == '"') return quoted();
        String word = bare();
        if (word.isEmpty()) throw error("Expected value");
        char suffix = Character.toLowerCase(word.charAt(word.length() - 1));
        String number = word.substring(0, word.length() - 1);
        try {
            // There is no 's' suffix here, so 5s comes back as the string "5s" rather than
            // Minecraft's short.
            if (suffix == 'b') return Byte.parseByte(number);
            if (suffix == 'f') return Float.parseFloat(number);
            if (suffix == 'd') return Double.parseDouble(number);
            if (suffix == 'l') return Long.parseLong(number);
            if (word.contains(".")) return Double.parseDouble(word);
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            if (word.equals("true") || word.equals("false")) return (byte) (word.equals("true") ? 1 : 0);
            return word;
        }
    }

    private String quoted() throws Exception {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (at < text.length() && text.charAt(at) != '"') {
            char c = text.charAt(at++);
            out.append(c == '\\' && at < text.length() ? text.charAt(at++) : c);
        }
        expect('"');
        return out.toString();
    }

    private String bare() {
        int start = at;
        while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || "._+-".indexOf(text.charAt(at)) >= 0)) at++;
        return text.substring(start, at);
    }

    private void skipSpace() {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
    }

    private char peek() {
        return at < text.length() ? text.charAt(at) : 0;
    }

    private boolean take(char c) {
        skipSpace();
        if (peek() != c) return false;
        at++;
        return true;
    }

    private void expect(char c) throws Exception {
        if (!take(c)) throw error("Expected '" + c + "'");
    }

    private Exception error(String message) {
        return new IllegalArgumentException(message + " at " + at + ": " + text);
    }
}
