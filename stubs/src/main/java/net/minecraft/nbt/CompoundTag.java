// Stand-in for the host: Minecraft's CompoundTag: typed values by key, written as SNBT by toString.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number number && number.byteValue() != 0;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String text ? text : "";
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        return values.get(key) instanceof Number number ? number.floatValue() : 0;
    }

    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        // Returns the tag just put, unlike Minecraft, which returns the tag that was under the key
        // before, or null.
        return value;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public Set<String> getAllKeys() {
        return values.keySet();
    }

    /** Copies every entry of the other tag into this one, merging nested compounds. */
    public CompoundTag m_128391_(CompoundTag other) {
        for (Map.Entry<String, Object> entry : other.values.entrySet()) {
            if (entry.getValue() instanceof CompoundTag nested && values.get(entry.getKey()) instanceof CompoundTag mine) {
                mine.m_128391_(nested);
            } else {
                values.put(entry.getKey(), entry.getValue() instanceof Tag tag ? tag.copy() : entry.getValue());
            }
        }
        return this;
    }

    void putRaw(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public CompoundTag copy() {
        return new CompoundTag().m_128391_(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (out.length() > 1) out.append(',');
            String key = entry.getKey();
            out.append(key.matches("[A-Za-z0-9._+-]+") ? key : quote(key)).append(':');
            Object value = entry.getValue();
            // A double or long is written here with no suffix, unlike Minecraft's d and L, so the
            // parser reads them back as other types.
            if (value instanceof String text) out.append(quote(text));
            else if (value instanceof Byte b) out.append(b).append('b');
            else if (value instanceof Float f) out.append(f).append('f');
            else out.append(value);
        }
        return out.append('}').toString();
    }

    static String quote(String text) {
        // Always uses double quotes here, while Minecraft picks single quotes when a double quote
        // comes first in the text.
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
