// Stand-in for the game's Options.
package net.minecraft.client;

import static com.mojang.blaze3d.platform.InputConstants.Type.KEYSYM;

import java.util.*;

public class Options {
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", KEYSYM, 87, "key.categories.movement");
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint", KEYSYM, 341, "key.categories.movement");
    /**
     * Only forward and sprint, unlike the game.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92085_, f_92091_));
}
