// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public abstract class Language {
    /**
     * Null until set; Minecraft starts with a default English language.
     */
    private static Language instance;

    public static Language m_128107_() {
        return instance;
    }

    public static void m_128114_(Language language) {
        instance = language;
    }

    public abstract String m_118919_(String key, String fallback);

    public abstract boolean m_6722_(String key);

    public abstract boolean m_6627_();

    public abstract FormattedCharSequence m_5536_(FormattedText text);
}
