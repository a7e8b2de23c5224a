// Stand-in for the game's EditBox, a text field.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> responder = text -> { };

    /**
     * Ignores font and message, which the game's field keeps for drawing and narration.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        bounds.setBounds(x, y, width, height);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94144_(String text) {
        this.text = text.substring(0, Math.min(text.length(), maxLength));
        responder.accept(this.text);
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return text;
    }

    public void m_94120_() {
    }

    protected String label() {
        return text;
    }
}
