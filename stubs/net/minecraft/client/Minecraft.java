// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Object f_91073_; // the level
    public Options f_91066_;
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        if (screen != null) {
            // Fixed 320 by 240; the game uses its scaled window size.
            screen.init(this, 320, 240);
        }
        this.screen = screen;
    }
}
