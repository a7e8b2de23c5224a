/*
 * Drives the mod end to end through ExampleHost. Each test writes a client TOML config into a new
 * game directory under target and starts the host on the mod's entry class. It then sends text
 * commands and checks either the last command's output or the saved config file. Movement checks
 * read the forward and strafe values printed after one move update, and the key names walk,
 * forward and sprint are the host's own. Each start loads the mod's classes afresh in the same
 * host, so mod state does not carry over from an earlier start.
 */
package com.renratec.immersivewalk;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import java.nio.file.*;
import org.junit.jupiter.api.Test;

class ImmersiveWalkTest {
    /**
     * SLOW is a forward step of 1 with slow walking on at the default 0.6; FULL is the same step
     * left at 1.0.
     */
    private static final String SLOW = "forward 0.6 strafe 0.0", FULL = "forward 1.0 strafe 0.0";
    private final ExampleHost host = new ExampleHost();
    private Path config;

    private void start(String configText) throws Exception {
        // A new directory per start keeps one test's config file from reaching the next, including
        // each pass of the loop in the double-tap test.
        Path gameDir = Files.createTempDirectory(Path.of("target"), "game");
        config = Files.createDirectories(gameDir.resolve("config")).resolve("immersivewalk-client.toml");
        Files.writeString(config, configText);
        host.start("com.renratec.immersivewalk.ImmersiveWalk", gameDir);
    }

    /** The last command's output ends with the text; with none, the config file holds it. */
    private void expect(String text, String... commands) throws Exception {
        // With no commands, the check sees the file as the host last saved it; with commands, this
        // read is replaced by their output.
        String printed = Files.readString(config);
        for (String command : commands) {
            printed = host.command(command);
        }
        // Only the last command's output counts, so outputs such as ok from a press are dropped.
        assertTrue(commands.length == 0 ? printed.contains(text) : printed.endsWith(text), printed);
    }

    @Test
    void startWritesDefaultsForMissingOrInvalidValuesAndRegistersKey() throws Exception {
        // 5.0 is outside the vanilla mount range and the modded entry is missing, so loading
        // resets the first to 0.4 and appends the second at 0.5 after the kept lines.
        start("walkSpeedMultiplier = 0.3\nvanillaMountSpeedMultiplier = 5.0\nholdToWalk = false\n");
        expect("walkSpeedMultiplier = 0.3\nvanillaMountSpeedMultiplier = 0.4\nholdToWalk = false\nmoddedMountSpeedMultiplier = 0.5");
        expect("Slow Walk (Immersive Walk): key 280", "controls");
        // Walking on with the configured 0.3 scales a forward step of 1 to 0.3.
        expect("forward 0.3 strafe 0.0", "press walk", "move 1 0");
    }

    @Test
    void keyTogglesOncePerPress() throws Exception {
        start("");
        expect(SLOW, "press walk", "release walk", "move 1 0");
        // Two presses before one update toggle twice, so walking stays on.
        expect(SLOW, "press walk", "release walk", "press walk", "move 1 0");
        // Walk is still held from the line above, so release then press makes one new press, which
        // turns walking off.
        expect(FULL, "release walk", "press walk", "move 1 0");
    }

    @Test
    void diagonalIsNormalisedButShortInputKept() throws Exception {
        start("");
        // Input (1, 1) has length √2, so each axis becomes 0.6 / √2 ≈ 0.42426407; (0.5, 0.5) is
        // shorter than 1 and is only scaled, giving 0.3.
        expect("forward 0.42426407 strafe 0.42426407", "press walk", "move 1 1");
        expect("forward 0.3 strafe 0.3", "move 0.5 0.5");
    }

    @Test
    void mountsUseTheirMultipliers() throws Exception {
        start("");
        for (String vanilla : "pig horse camel strider boat".split(" ")) {
            // Pressing walk again without a release adds no new press, so walking stays on from
            // the first pass and each vanilla mount gives 1 × 0.4.
            expect("forward 0.4 strafe 0.0", "press walk", "ride " + vanilla, "move 1 0");
        }
        // A plain entity counts as a modded mount, at the default 0.5.
        expect("forward 0.5 strafe 0.0", "ride cart", "move 1 0");
    }

    @Test
    void holdModeSlowsWhileHeldAndSprintSuppressesUntilRelease() throws Exception {
        start("holdToWalk = true\n");
        expect(SLOW, "press walk", "move 1 0");
        expect(FULL, "release walk", "move 1 0");
        // Sprint pressed while walk is held cancels the slowdown, and it stays cancelled after
        // sprint is released while walk is still held.
        expect(FULL, "press walk", "press sprint", "move 1 0", "release sprint", "move 1 0");
        expect(SLOW, "release walk", "move 1 0", "press walk", "move 1 0");
    }

    @Test
    void sprintKeyCancelsUntilToggledAgain() throws Exception {
        start("");
        // In toggle mode sprint turns walking off; releasing sprint does not bring it back, only a
        // new walk press does.
        expect(FULL, "press walk", "press sprint", "move 1 0", "release sprint", "move 1 0");
        expect(SLOW, "release walk", "press walk", "move 1 0");
    }

    @Test
    void doubleTapCancelsInsideTheWindowOnly() throws Exception {
        // The second forward press comes 7, 6, then 2 movement updates after the first.
        for (int updates : new int[] {7, 6, 2}) {
            start("");
            expect(SLOW, "press walk", "press forward", "move 1 0");
            for (int update = 1; update < updates; update++) {
                expect(SLOW, "release forward", "move 1 0");
            }
            // A gap of 6 or 2 updates counts as a double tap and turns walking off; at 7 the press
            // falls outside the window and walking stays on.
            expect(updates == 7 ? SLOW : FULL, "press forward", "move 1 0");
        }
        // A third press opens a new window; a new player forgets it.
        expect(SLOW, "release walk", "press walk", "release forward", "move 1 0", "press forward", "move 1 0");
        // This forward press comes two updates after the third, inside a window, so SLOW shows the
        // window was dropped with the old player.
        expect(SLOW, "release forward", "move 1 0", "world off", "world on", "press forward", "move 1 0");
    }

    @Test
    void configScreenSavesValidValuesOnDoneOnly() throws Exception {
        start("");
        expect("screen closed", "mods", "click 61 140", "click 163 190");
        expect("screen closed", "mods", "click 61 140", "key 256");
        // Both screens above were closed without saving, so the click at 61 140 left the file
        // unchanged.
        expect("holdToWalk = false");
        // Three backspaces empty the default 0.6 and 2 is above the range, so the red error is the
        // last line drawn.
        expect("#FF5555 Speeds must be numbers from 0 to 1", "mods", "click 215 55", "key 259", "key 259", "key 259", "type 2");
        // The screen stays open after the click at 61 190, and the backspace empties the
        // still-focused field, so the error remains.
        expect("from 0 to 1", "click 61 190", "key 259");
        // Typing 0.3 makes the field valid, so a white label is drawn last again.
        expect("#FFFFFF Modded mount speed", "type 0.3");
        // Nothing is saved while the screen is open, so the default 0.6 is still on disk.
        expect("walkSpeedMultiplier = 0.6");
        // These clicks close the screen and save both the typed 0.3 and hold mode.
        expect("screen closed", "click 61 140", "click 61 190");
        expect("walkSpeedMultiplier = 0.3");
        expect("holdToWalk = true");
        // Hold mode with walk held now slows a step of 1 to the saved 0.3.
        expect("forward 0.3 strafe 0.0", "press walk", "move 1 0");
    }
}
