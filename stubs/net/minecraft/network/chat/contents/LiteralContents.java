// Stand-in for Minecraft's LiteralContents.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

/**
 * Lacks the real record's visit methods.
 */
public record LiteralContents(String f_237368_) implements ComponentContents {}
