// Stand-in for the game's CycleButton, on/off only; it is its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private Component label;
    private boolean value;

    /**
     * Returns the button itself, whereas the game returns a separate builder object that later
     * creates the button.
     */
    public static CycleButton<Boolean> m_168916_(boolean value) {
        CycleButton<Boolean> button = new CycleButton<>();
        button.value = value;
        return button;
    }

    public CycleButton<T> m_168930_(int x, int y, int width, int height, Component label) {
        bounds.setBounds(x, y, width, height);
        this.label = label;
        return this;
    }

    public Boolean m_168883_() {
        return value;
    }

    public void onClick() {
        value = !value;
    }

    protected String label() {
        return label.getString() + ": " + (value ? "ON" : "OFF");
    }
}
