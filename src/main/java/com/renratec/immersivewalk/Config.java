/*
 * Defines the mod's Forge config spec: three speed multipliers, each limited to 0.0–1.0 with
 * defaults 0.6, 0.4 and 0.5, and a hold-to-walk switch defaulting to false. SPEC is built last so
 * it includes every value defined above it.
 */
package com.renratec.immersivewalk;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue WALK_SPEED_MULTIPLIER =
            BUILDER.defineInRange("walkSpeedMultiplier", 0.6D, 0.0D, 1.0D);
    public static final ForgeConfigSpec.DoubleValue VANILLA_MOUNT_SPEED_MULTIPLIER =
            BUILDER.defineInRange("vanillaMountSpeedMultiplier", 0.4D, 0.0D, 1.0D);
    public static final ForgeConfigSpec.DoubleValue MODDED_MOUNT_SPEED_MULTIPLIER =
            BUILDER.defineInRange("moddedMountSpeedMultiplier", 0.5D, 0.0D, 1.0D);
    public static final ForgeConfigSpec.BooleanValue HOLD_TO_WALK =
            BUILDER.define("holdToWalk", false);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
