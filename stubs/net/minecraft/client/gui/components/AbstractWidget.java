// Stand-in for the game's widget base; an inactive one draws grey.
package net.minecraft.client.gui.components;

import java.awt.Rectangle;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean f_93623_ = true;
    public final Rectangle bounds = new Rectangle();

    public void onClick() {
    }

    protected abstract String label();

    /**
     * Only bracketed text; game buttons also draw a background.
     */
    public void render(GuiGraphics graphics) {
        graphics.m_280430_(null, new Component("[" + label() + "]"), bounds.x, bounds.y, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }
}
