package com.zenmeno.exclamationinstead;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Listens on the MOD bus, which is where ModConfigEvent is posted.
 */
@Mod.EventBusSubscriber(modid = ExclamationInstead.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ExclamationConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // --- Replacement list: "search->replace" format ---
    // Supports both single-character and multi-character string replacement.
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> REPLACEMENT_LIST =
            BUILDER.comment(
                    "Text replacement mappings for all translated text (CLIENT-SIDE ONLY).",
                    "Supports both single-character and multi-character string replacement.",
                    "Format: \"search->replace\" (use -> as separator)",
                    "Example: \".->!\" replaces all '.' with '!'",
                    "Example: \"。->！\" replaces all '。' with '！'",
                    "Example: \"AB->CD\" replaces all occurrences of \"AB\" with \"CD\"",
                    "",
                    "Replacements are applied in order. Be careful with chained replacements"
            ).defineListAllowEmpty("replacements", List.of(".->!", "。->！"), ExclamationConfig::validateReplacement);

    private static final ForgeConfigSpec.BooleanValue REPLACE_CHAT =
            BUILDER.comment(
                    "Apply text replacement to chat messages"
            ).define("replaceChat", true);

    private static final ForgeConfigSpec.BooleanValue REPLACE_HARDCODED =
            BUILDER.comment(
                    "Apply text replacement to hardcoded text in UIs, tooltips, etc.",
                    "This covers Component.literal() text that bypasses the translation system.",
                    "Disabled by default for safety."
            ).define("replaceHardcoded", false);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    // --- Cached runtime values ---
    public static volatile List<ReplacementPair> replacementPairs = Collections.emptyList();
    public static volatile boolean replaceChat = true;
    public static volatile boolean replaceHardcoded = false;

    /**
     * Both sides of the first "->" must be non-empty. Example: "a->b" has length 4 and sep 1, and
     * 1 < 2 passes; "a->" fails with 1 < 1. A search text can never contain "->", but a
     * replacement can: "a->b->c" maps "a" to "b->c".
     */
    private static boolean validateReplacement(Object obj) {
        if (obj instanceof String str) {
            int sep = str.indexOf("->");
            return sep > 0 && sep < str.length() - 2; // must have search, separator, and replacement
        }
        return false;
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Parse replacement pairs from config
        List<? extends String> rawList = REPLACEMENT_LIST.get();
        List<ReplacementPair> pairs = new ArrayList<>(rawList.size());
        for (String entry : rawList) {
            int sep = entry.indexOf("->");
            // Repeats the validator's rule, so an entry that fails it is skipped silently instead
            // of being stored with an empty side.
            if (sep > 0 && sep < entry.length() - 2) {
                pairs.add(new ReplacementPair(entry.substring(0, sep), entry.substring(sep + 2)));
            }
        }
        // The list is built completely before this one volatile write, so readers see either the
        // old list or the new one, never a partial list.
        replacementPairs = Collections.unmodifiableList(pairs);
        replaceChat = REPLACE_CHAT.get();
        replaceHardcoded = REPLACE_HARDCODED.get();
    }

    /**
     * Apply all configured text replacements to a string.
     * Returns the original string if no replacements are configured.
     */
    public static String applyReplacements(String text) {
        // The volatile field is read once, so a reload during the loop cannot mix two lists in one
        // call.
        List<ReplacementPair> pairs = replacementPairs;
        if (pairs == null || pairs.isEmpty() || text == null || text.isEmpty()) {
            return text;
        }
        // The order matters because each pair runs on the previous pair's output. With ".->!" then
        // "!->?", a "." ends up as "?".
        for (ReplacementPair pair : pairs) {
            text = text.replace(pair.search(), pair.replace());
        }
        return text;
    }

    /**
     * Process a Component tree, applying replacements to the literal text of every
     * node (siblings included). Translation keys and fallbacks are kept as they are.
     * Recursively descends into TranslatableContents args to catch nested
     * Component.literal() replacements.
     */
    public static Component processComponent(Component component) {
        MutableComponent result = component.m_6881_();

        // Apply replacement to current node's content (literal text or translatable args)
        if (result.m_214077_() instanceof LiteralContents literal) {
            String modified = applyReplacements(literal.f_237368_());
            // The identity checks here and below assume an unchanged string comes back as the same
            // instance. If it did not, every node would count as changed and be rebuilt.
            if (modified != literal.f_237368_()) {
                result = Component.m_237113_(modified);
                result.m_6270_(component.m_7383_()); // preserve the SAME source style
                // Preserve and process siblings from the ORIGINAL
                for (Component sibling : component.m_7360_()) {
                    result.m_7360_().add(processComponent(sibling)); // recursive!
                }
                return result;
            }
        } else if (result.m_214077_() instanceof TranslatableContents translatable) {
            // Recursively process args that are Components (e.g., Component.literal
            // nested inside Component.translatable) or plain strings. Without this,
            // literal nodes nested in args would never be replaced.
            Object[] args = translatable.m_237523_();
            if (args != null && args.length > 0) {
                boolean changed = false;
                Object[] newArgs = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (arg instanceof Component comp) {
                        Component processed = processComponent(comp);
                        newArgs[i] = processed;
                        if (processed != comp) changed = true;
                    } else if (arg instanceof String str) {
                        String processed = applyReplacements(str);
                        newArgs[i] = processed;
                        if (processed != str) changed = true;
                    } else {
                        newArgs[i] = arg;
                    }
                }
                if (changed) {
                    // Rebuild TranslatableContents with processed args, preserving translation KEY and fallback
                    result = Component.m_264642_(translatable.m_237508_(), translatable.m_264577_(), newArgs);
                    result.m_6270_(component.m_7383_());
                    for (Component sibling : component.m_7360_()) {
                        result.m_7360_().add(processComponent(sibling));
                    }
                    return result;
                }
            }
        }

        // If neither applied, still walk existing siblings (in case they have
        // their own literals that need processing — they're already part of the
        // copy, but we recurse to catch nested processable nodes)
        for (int i = 0; i < result.m_7360_().size(); i++) {
            // Unchanged siblings are left in place; only processed replacements are written back
            // into the copy's list.
            Component processed = processComponent(result.m_7360_().get(i));
            if (processed != result.m_7360_().get(i)) {
                result.m_7360_().set(i, processed);
            }
        }
        return result;
    }

    public record ReplacementPair(String search, String replace) {}
}
