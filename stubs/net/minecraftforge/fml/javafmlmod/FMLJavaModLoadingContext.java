// Stand-in for Forge's FMLJavaModLoadingContext and event bus; main plays the game.
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.zenmeno.exclamationinstead.ExclamationClient;
import com.zenmeno.exclamationinstead.ExclamationConfig;
import com.zenmeno.exclamationinstead.ExclamationInstead;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class FMLJavaModLoadingContext {
    /**
     * Unlike Forge, which finds subscribers through their annotations, only these classes receive
     * events, and post ignores each subscriber's bus and Dist.
     */
    private static final Class<?>[] SUBSCRIBERS = {
            ExclamationConfig.class, ExclamationClient.class, ExclamationClient.ModEvents.class};

    private ForgeConfigSpec spec;

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        this.spec = spec;
    }

    public static void start(Path config) throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new ExclamationInstead(context);
        // This relies on the mod's constructor having called registerConfig; otherwise spec is
        // null here.
        context.spec.load(config);
        post(new ModConfigEvent());
    }

    public static <E> E post(E event) throws Exception {
        for (Class<?> type : SUBSCRIBERS) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(null, event);
                }
            }
        }
        return event;
    }

    static void reloadResources(Map<String, String> translations) throws Exception {
        // The plain base language is set first, so the mod's reload listener wraps it rather than
        // null or a wrapper left by an earlier reload.
        Language.m_128114_(new Language() {
            public String m_118919_(String key, String fallback) {
                return translations.getOrDefault(key, fallback);
            }

            public boolean m_6722_(String key) {
                return translations.containsKey(key);
            }

            public boolean m_6627_() {
                return false;
            }

            public FormattedCharSequence m_5536_(FormattedText text) {
                return null; // only a renderer reads it
            }
        });
        for (ResourceManagerReloadListener listener : post(new RegisterClientReloadListenersEvent()).listeners) {
            // Forge passes the real resource manager; here it is null.
            listener.m_6213_(null);
        }
    }

    public static String play(String... texts) throws Exception {
        Map<String, String> translations = new HashMap<>();
        for (String text : texts) translations.put(text, text);
        reloadResources(translations);
        String out = "";
        for (String text : texts) {
            Component chat = post(new ClientChatReceivedEvent(Component.m_237113_(text))).getMessage();
            Component tooltip = post(new ItemTooltipEvent(Arrays.asList(Component.m_237113_(text)))).getToolTip().get(0);
            out += "translated: " + Language.m_128107_().m_118919_(text, null)
                    + "\nchat: " + ((LiteralContents) chat.m_214077_()).f_237368_()
                    + "\ntooltip: " + ((LiteralContents) tooltip.m_214077_()).f_237368_() + "\n";
        }
        return out;
    }

    public static void main(String[] args) throws Exception {
        start(Path.of("config/exclamationinstead-common.toml"));
        System.out.print(play(args));
    }
}
