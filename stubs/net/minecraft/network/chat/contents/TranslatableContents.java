// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

/**
 * Only holds values here; the real class also resolves the translation.
 */
public record TranslatableContents(String m_237508_, String m_264577_, Object[] m_237523_) implements ComponentContents {}
