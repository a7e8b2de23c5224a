/*
 * Mod entry point: its constructor registers Config.SPEC as the mod's client config, then hands
 * the mod event bus to ImmersiveWalkClient.init.
 */
package com.renratec.immersivewalk;

import com.renratec.immersivewalk.client.ImmersiveWalkClient;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("immersivewalk")
public final class ImmersiveWalk {
    public ImmersiveWalk() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        ImmersiveWalkClient.init(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
