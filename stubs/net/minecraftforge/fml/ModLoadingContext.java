// Stand-in for Forge's ModLoadingContext: what the mod being loaded registers.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext current;
    public final IEventBus modEventBus = new IEventBus();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new HashMap<>();

    /**
     * Returns what the host last set, or null; Forge's context is per thread.
     */
    public static ModLoadingContext get() {
        return current;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> supplier) {
        extensionPoints.put(point, supplier);
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }
}
