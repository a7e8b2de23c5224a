// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft f_96541_;
    protected int f_96543_, f_96544_;
    protected final Font f_96547_ = new Font();
    protected final Component f_96539_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_86600_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.render(graphics));
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean m_5534_(char character, int modifiers) {
        if (focused instanceof EditBox box) {
            // Appends to the end of any focused field; the game inserts at the cursor and drops
            // disallowed characters.
            box.m_94144_(box.m_94155_() + character);
        }
        return true;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; the game closes only if the screen allows Escape.
        if (keyCode == 256) {
            m_7379_();
        } else if (keyCode == 259 && focused instanceof EditBox box && !box.m_94155_().isEmpty()) {
            box.m_94144_(box.m_94155_().substring(0, box.m_94155_().length() - 1));
        }
        return true;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }

    public void mouseClicked(int x, int y) {
        widgets.stream().filter(widget -> widget.f_93623_ && widget.bounds.contains(x, y)).findFirst().ifPresent(widget -> {
            focused = widget;
            widget.onClick();
        });
    }
}
