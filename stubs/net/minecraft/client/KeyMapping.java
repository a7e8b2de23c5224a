// Stand-in for the game's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final String name, category;
    public final int keyCode;
    private boolean down;
    private int presses;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void setDown(boolean down) {
        // Counts a click per new press; the game's setDown counts none.
        presses += down && !this.down ? 1 : 0;
        this.down = down;
    }

    public boolean m_90857_() {
        return down;
    }

    public boolean m_90859_() {
        return presses > 0 && presses-- > 0;
    }
}
