/*
 * Slows the local player's movement input while a slow-walk mode is on, using Forge's movement
 * input event. Each update, onMovementInputUpdate first asks updateSprintIntent whether the player
 * is trying to sprint. It then sets slowWalking from the key mapping in toggle or hold mode,
 * chosen by Config.HOLD_TO_WALK. Finally it scales the forward and strafe inputs by a factor that
 * getMultiplier picks from the ridden entity. All state is static and persists between updates.
 * init connects key registration to the given mod bus, the input handler to the Forge bus, and
 * registers the config screen factory.
 */
package com.renratec.immersivewalk.client;

import com.renratec.immersivewalk.Config;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public final class ImmersiveWalkClient {
    /**
     * updateSprintIntent decrements this before checking for a press. A second forward press up to
     * 6 updates after the first one therefore still counts as a double-tap.
     */
    private static final int DOUBLE_TAP_WINDOW = 7;
    private static final String CATEGORY = "key.categories.immersivewalk";
    private static final KeyMapping SLOW_WALK_KEY = new KeyMapping(
            "key.immersivewalk.slow_walk",
            InputConstants.Type.KEYSYM,
            280, // Caps Lock
            CATEGORY
    );

    private static boolean slowWalking;
    /**
     * Set when sprinting cancels slow walk in hold mode while the key is still down. It keeps
     * slowWalking false until the key check reports the key is no longer down.
     */
    private static boolean holdSuppressedUntilRelease;
    private static boolean wasForwardPressed;
    private static int doubleTapWindowTicks;
    /**
     * The player instance that the double-tap state belongs to. When a different LocalPlayer
     * instance is seen, that tracking starts over.
     */
    private static LocalPlayer trackedPlayer;

    private ImmersiveWalkClient() {
    }

    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(ImmersiveWalkClient::registerKeyMappings);
        MinecraftForge.EVENT_BUS.addListener(ImmersiveWalkClient::onMovementInputUpdate);
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(ImmersiveWalkConfigScreen::new)
        );
    }

    private static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SLOW_WALK_KEY);
    }

    private static void onMovementInputUpdate(MovementInputUpdateEvent event) {
        // Runs on every update, even when slow walk is off, so the forward-press edge tracking
        // never misses a press.
        boolean sprintIntent = updateSprintIntent();

        if (Config.HOLD_TO_WALK.get()) {
            if (!SLOW_WALK_KEY.m_90857_()) {
                holdSuppressedUntilRelease = false;
            }

            slowWalking = SLOW_WALK_KEY.m_90857_() && !holdSuppressedUntilRelease;
        } else {
            // Each true result flips slowWalking once, so an even number of results in one update
            // leaves it unchanged.
            while (SLOW_WALK_KEY.m_90859_()) {
                slowWalking = !slowWalking;
            }
        }

        // Sprinting cancels slow walk; in hold mode it stays off until the key is released
        if (sprintIntent && slowWalking) {
            slowWalking = false;

            if (Config.HOLD_TO_WALK.get() && SLOW_WALK_KEY.m_90857_()) {
                holdSuppressedUntilRelease = true;
            }
        }

        // Returning here leaves the input untouched, so movement keeps its normal speed.
        if (!slowWalking) {
            return;
        }

        float multiplier = getMultiplier(event.getEntity().m_20202_());
        float forward = event.getInput().f_108567_;
        float strafe = event.getInput().f_108566_;
        float length = (float) Math.sqrt(forward * forward + strafe * strafe);

        // Diagonal input is normalized first so it is no faster than straight input. For example,
        // forward 1 and strafe 1 give a length of about 1.414, so each becomes about 0.707, and
        // with a multiplier of 0.6 each ends near 0.424.
        if (length > 1.0F) {
            forward /= length;
            strafe /= length;
        }

        event.getInput().f_108567_ = forward * multiplier;
        event.getInput().f_108566_ = strafe * multiplier;
    }

    /**
     * A null vehicle uses the walking factor. The five listed vanilla types use the vanilla mount
     * factor, and any other ridden entity uses the modded factor.
     */
    private static float getMultiplier(Entity vehicle) {
        if (vehicle == null) {
            return Config.WALK_SPEED_MULTIPLIER.get().floatValue();
        }

        if (vehicle instanceof AbstractHorse || vehicle instanceof Camel || vehicle instanceof Pig
                || vehicle instanceof Strider || vehicle instanceof Boat) {
            return Config.VANILLA_MOUNT_SPEED_MULTIPLIER.get().floatValue();
        }

        return Config.MODDED_MOUNT_SPEED_MULTIPLIER.get().floatValue();
    }

    private static boolean updateSprintIntent() {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;

        if (player == null || minecraft.f_91073_ == null) {
            resetSprintIntentTracking();
            return false;
        }

        if (trackedPlayer != player) {
            trackedPlayer = player;
            wasForwardPressed = false;
            doubleTapWindowTicks = 0;
        }

        boolean sprintKey = minecraft.f_91066_.f_92091_.m_90857_();
        boolean forwardPressed = minecraft.f_91066_.f_92085_.m_90857_();
        boolean doubleTapSprint = false;

        // The countdown runs on every update, whether or not forward is pressed, so the window
        // ends even while forward stays held.
        if (doubleTapWindowTicks > 0) {
            doubleTapWindowTicks--;
        }

        // Only a rising edge counts, meaning pressed now but not on the last update. Holding
        // forward never starts or completes a double-tap.
        if (forwardPressed && !wasForwardPressed) {
            if (doubleTapWindowTicks > 0) {
                doubleTapSprint = true;
                doubleTapWindowTicks = 0;
            } else {
                doubleTapWindowTicks = DOUBLE_TAP_WINDOW;
            }
        }

        wasForwardPressed = forwardPressed;

        return sprintKey || doubleTapSprint;
    }

    /**
     * Clears the hold suppression along with the tracking, but leaves slowWalking as it was.
     */
    private static void resetSprintIntentTracking() {
        trackedPlayer = null;
        wasForwardPressed = false;
        doubleTapWindowTicks = 0;
        holdSuppressedUntilRelease = false;
    }
}
