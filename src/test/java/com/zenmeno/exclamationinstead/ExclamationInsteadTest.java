/*
 * Drives the mod end to end through the stub loader. The first test starts the mod with several
 * config files and compares what play reports for a translated string, a chat message and a
 * tooltip line. The second builds a literal holding a translatable sibling and checks what
 * processComponent rewrites and what it keeps.
 */
package com.zenmeno.exclamationinstead;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ExclamationInsteadTest {
    // Starts the mod with this config file, or none, and returns the file after.
    private static String start(String toml) throws Exception {
        Path file = Files.createTempDirectory("config").resolve("config.toml");
        if (toml != null) Files.writeString(file, toml);
        FMLJavaModLoadingContext.start(file);
        return Files.readString(file);
    }

    @Test
    public void configRulesAndSwitchesApplyToTranslationsChatAndTooltips() throws Exception {
        // With no file, the defaults are written, including this list; play then shows chat
        // replaced and tooltips left as they are.
        assertTrue(start(null).contains("[\".->!\", \"。->！\"]"));
        assertEquals("translated: Hi!\nchat: Hi!\ntooltip: Hi.\n", FMLJavaModLoadingContext.play("Hi."));
        // Both settings are expected to revert to their defaults: the output still uses the .->!
        // rule, and chat stays on despite replaceChat = 3.
        start("replacements = [\"a->b\", \"a->\"]\nreplaceChat = 3\n");
        assertEquals("translated: a!\nchat: a!\ntooltip: a.\n", FMLJavaModLoadingContext.play("a."));
        start("replacements = [\".->!\", \"!->?\", \"AB->CD\", \"x->y->z\"]\nreplaceChat = false\nreplaceHardcoded = true\n");
        // Rules apply in order, so Hi. becomes Hi! and then Hi?; x->y->z splits at the first
        // arrow, mapping x to y->z.
        assertEquals("translated: Hi? CD y->z\nchat: Hi. AB x\ntooltip: Hi? CD y->z\n", FMLJavaModLoadingContext.play("Hi. AB x"));
    }

    @Test
    public void componentTreeIsReplacedAndOriginalKept() throws Exception {
        start(null);
        Style style = new Style();
        Component arg = Component.m_237113_("b.").m_6270_(style);
        Component translatable = Component.m_264642_("key", "fb", arg, "c", 7);
        Component root = Component.m_237113_("a");
        root.m_7360_().add(translatable);

        TranslatableContents out = (TranslatableContents) ExclamationConfig.processComponent(root).m_7360_().get(0).m_214077_();
        Component newArg = (Component) out.m_237523_()[0];
        assertEquals(List.of("key", "fb", Component.m_237113_("b!").m_214077_(), "c", 7),
                List.of(out.m_237508_(), out.m_264577_(), newArg.m_214077_(), out.m_237523_()[1], out.m_237523_()[2]));
        assertSame(style, newArg.m_7383_());
        // The input root still holds its original sibling, so the rewrite built new components
        // rather than editing these.
        assertSame(translatable, root.m_7360_().get(0));
    }
}
