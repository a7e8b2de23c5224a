// Stand-in for the game's GuiGraphics: drawing records text, place and colour.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280653_(Font font, Component text, int centreX, int y, int colour) {
        m_280430_(font, text, centreX, y, colour);
    }

    public void m_280430_(Font font, Component text, int x, int y, int colour) {
        drawn.add(String.format("%d,%d #%06X %s", x, y, colour, text.getString()));
    }
}
