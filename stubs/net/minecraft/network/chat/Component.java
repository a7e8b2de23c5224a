// Stand-in for the game's Component: a key of the loaded language shows translated.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public String getString() {
        return LANGUAGE.getOrDefault(text, text);
    }
}
