/*
 * Applies the configured text replacements on the client to chat messages, item tooltip lines and
 * every string looked up through the game's Language. The chat and tooltip handlers each check
 * their own switch in ExclamationConfig and swap components for the result of processComponent. At
 * each resource reload, the listener wraps the Language installed at that moment in a new one.
 * That wrapper runs applyReplacements on every looked-up string and passes all other calls
 * straight through.
 */
package com.zenmeno.exclamationinstead;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExclamationInstead.MODID, value = Dist.CLIENT)
public class ExclamationClient {

    @SubscribeEvent
    static void onChat(final ClientChatReceivedEvent event) {
        if (ExclamationConfig.replaceChat) {
            event.setMessage(ExclamationConfig.processComponent(event.getMessage()));
        }
    }

    @SubscribeEvent
    static void onTooltip(final ItemTooltipEvent event) {
        if (ExclamationConfig.replaceHardcoded) {
            // replaceAll swaps each line in place, so the tooltip list must be mutable.
            event.getToolTip().replaceAll(ExclamationConfig::processComponent);
        }
    }

    @Mod.EventBusSubscriber(modid = ExclamationInstead.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModEvents {

        // Runs on each resource reload, after the loaded language is injected.
        @SubscribeEvent
        static void onRegisterReloadListeners(final RegisterClientReloadListenersEvent event) {
            event.registerReloadListener((ResourceManagerReloadListener) manager -> {
                // The current language is captured before the new one is injected, so the wrapper
                // delegates to the previous language rather than to itself; reading the instance
                // inside the methods instead would recurse forever.
                Language loaded = Language.m_128107_();
                Language.m_128114_(new Language() {
                    public String m_118919_(String key, String fallback) {
                        return ExclamationConfig.applyReplacements(loaded.m_118919_(key, fallback));
                    }

                    public boolean m_6722_(String key) {
                        return loaded.m_6722_(key);
                    }

                    public boolean m_6627_() {
                        return loaded.m_6627_();
                    }

                    public FormattedCharSequence m_5536_(FormattedText text) {
                        return loaded.m_5536_(text);
                    }
                });
            });
        }
    }
}
