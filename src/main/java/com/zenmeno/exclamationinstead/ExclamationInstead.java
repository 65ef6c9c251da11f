/*
 * Registers the text-replacement settings with the mod loader as a common config when the mod is
 * constructed.
 */
package com.zenmeno.exclamationinstead;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ExclamationInstead.MODID)
public class ExclamationInstead {
    public static final String MODID = "exclamationinstead";

    public ExclamationInstead(FMLJavaModLoadingContext context) {
        // Loading this spec fires the config event that refills the cached replacement values.
        context.registerConfig(ModConfig.Type.COMMON, ExclamationConfig.SPEC);
    }
}
