// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Unlike Minecraft's Component, this stub extends neither Message nor FormattedText and omits most
 * methods.
 */
public interface Component {
    Style m_7383_();

    ComponentContents m_214077_();

    List<Component> m_7360_();

    default MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(m_214077_());
        copy.m_7360_().addAll(m_7360_());
        return copy.m_6270_(m_7383_());
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(new LiteralContents(text));
    }

    static MutableComponent m_264642_(String key, String fallback, Object... args) {
        return new MutableComponent(new TranslatableContents(key, fallback, args));
    }
}
