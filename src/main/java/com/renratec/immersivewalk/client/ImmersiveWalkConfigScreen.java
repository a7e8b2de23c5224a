/*
 * Provides an in-game editor for the four Config values. m_7856_ builds three numeric text boxes
 * and a boolean cycle button prefilled from Config. All three boxes are re-validated after each
 * typed character, key press or text change, and the done button is disabled while any box does
 * not parse to a number from 0.0 to 1.0. Saving writes every value back to Config, saves the spec
 * and leaves via m_7379_, which shows the parent screen. The cancel button leaves without writing
 * anything.
 */
package com.renratec.immersivewalk.client;

import com.renratec.immersivewalk.Config;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class ImmersiveWalkConfigScreen extends Screen {
    private static final Component TITLE = Component.m_237115_("immersivewalk.config.title");
    private static final Component WALK_SPEED = Component.m_237115_("immersivewalk.configuration.walkSpeedMultiplier");
    private static final Component VANILLA_MOUNT_SPEED = Component.m_237115_("immersivewalk.configuration.vanillaMountSpeedMultiplier");
    private static final Component MODDED_MOUNT_SPEED = Component.m_237115_("immersivewalk.configuration.moddedMountSpeedMultiplier");
    private static final Component HOLD_TO_WALK = Component.m_237115_("immersivewalk.configuration.holdToWalk");
    private static final Component INVALID_VALUE = Component.m_237115_("immersivewalk.config.invalid_value");

    private final Screen parent;
    private EditBox walkSpeedMultiplierBox;
    private EditBox vanillaMountSpeedMultiplierBox;
    private EditBox moddedMountSpeedMultiplierBox;
    private CycleButton<Boolean> holdToWalkButton;
    private Button doneButton;
    /**
     * Holds the empty component when there is no error. The render method compares by reference
     * against that same constant, so updateState must reset status to exactly it.
     */
    private Component status = CommonComponents.f_237098_;

    public ImmersiveWalkConfigScreen(Screen parent) {
        super(TITLE);
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // The form is centred on a 200-pixel-wide column. Labels sit at left, number fields sit
        // 150 pixels to the right, and rows are 28 pixels apart.
        int left = this.f_96543_ / 2 - 100;
        int fieldX = left + 150;
        int top = 50;

        this.walkSpeedMultiplierBox = this.m_142416_(
                createNumberBox(fieldX, top, Config.WALK_SPEED_MULTIPLIER.get()));
        this.vanillaMountSpeedMultiplierBox = this.m_142416_(
                createNumberBox(fieldX, top + 28, Config.VANILLA_MOUNT_SPEED_MULTIPLIER.get()));
        this.moddedMountSpeedMultiplierBox = this.m_142416_(
                createNumberBox(fieldX, top + 56, Config.MODDED_MOUNT_SPEED_MULTIPLIER.get()));
        this.holdToWalkButton = this.m_142416_(
                CycleButton.m_168916_(Config.HOLD_TO_WALK.get())
                        .m_168930_(left, top + 84, 200, 20, HOLD_TO_WALK));

        // updateState enables or disables this button, so it is kept in a field.
        this.doneButton = this.m_142416_(
                Button.m_253074_(CommonComponents.f_130655_, button -> saveAndClose())
                        .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 52, 98, 20)
                        .m_253136_());
        this.m_142416_(
                Button.m_253074_(CommonComponents.f_130656_, button -> m_7379_())
                        .m_252987_(this.f_96543_ / 2 + 2, this.f_96544_ - 52, 98, 20)
                        .m_253136_());

        // Runs once every widget exists, so the done button's first state matches the prefilled
        // values.
        updateState();
    }

    @Override
    public void m_86600_() {
        this.walkSpeedMultiplierBox.m_94120_();
        this.vanillaMountSpeedMultiplierBox.m_94120_();
        this.moddedMountSpeedMultiplierBox.m_94120_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);

        int left = this.f_96543_ / 2 - 100;
        // Labels start 6 pixels lower than the boxes (56 against 50) and use the same 28-pixel row
        // step, so each label lines up with its box.
        int top = 56;
        guiGraphics.m_280430_(this.f_96547_, WALK_SPEED, left, top, 0xFFFFFF);
        guiGraphics.m_280430_(this.f_96547_, VANILLA_MOUNT_SPEED, left, top + 28, 0xFFFFFF);
        guiGraphics.m_280430_(this.f_96547_, MODDED_MOUNT_SPEED, left, top + 56, 0xFFFFFF);

        // The message is drawn in red only when some box is invalid.
        if (this.status != CommonComponents.f_237098_) {
            guiGraphics.m_280653_(this.f_96547_, this.status, this.f_96543_ / 2, this.f_96544_ - 76, 0xFF5555);
        }
    }

    @Override
    public boolean m_5534_(char chr, int modifiers) {
        // Validation runs after the superclass handles the input, so it sees the edited text.
        boolean result = super.m_5534_(chr, modifiers);
        updateState();
        return result;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        boolean result = super.m_7933_(keyCode, scanCode, modifiers);
        updateState();
        return result;
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.parent);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private EditBox createNumberBox(int x, int y, double value) {
        EditBox box = new EditBox(this.f_96547_, x, y, 50, 20, CommonComponents.f_237098_);
        box.m_94199_(6);
        // The text is set before the responder is attached, so creating a box never calls
        // updateState while later boxes are still null. Stored values appear as, for example,
        // "0.6" or "1.0".
        box.m_94144_(Double.toString(value));
        box.m_94151_(text -> updateState());
        return box;
    }

    private void saveAndClose() {
        Double walkSpeedMultiplier = parseMultiplier(this.walkSpeedMultiplierBox.m_94155_());
        Double vanillaMountSpeedMultiplier = parseMultiplier(this.vanillaMountSpeedMultiplierBox.m_94155_());
        Double moddedMountSpeedMultiplier = parseMultiplier(this.moddedMountSpeedMultiplierBox.m_94155_());

        // If any box is invalid, the method returns before any set call, so Config is never partly
        // updated.
        if (walkSpeedMultiplier == null || vanillaMountSpeedMultiplier == null || moddedMountSpeedMultiplier == null) {
            return;
        }

        Config.WALK_SPEED_MULTIPLIER.set(walkSpeedMultiplier);
        Config.VANILLA_MOUNT_SPEED_MULTIPLIER.set(vanillaMountSpeedMultiplier);
        Config.MODDED_MOUNT_SPEED_MULTIPLIER.set(moddedMountSpeedMultiplier);
        Config.HOLD_TO_WALK.set(this.holdToWalkButton.m_168883_());
        // The spec is saved only after all four values are set, so a single save covers them all.
        Config.SPEC.save();
        m_7379_();
    }

    private void updateState() {
        boolean valid = parseMultiplier(this.walkSpeedMultiplierBox.m_94155_()) != null
                && parseMultiplier(this.vanillaMountSpeedMultiplierBox.m_94155_()) != null
                && parseMultiplier(this.moddedMountSpeedMultiplierBox.m_94155_()) != null;
        this.status = valid ? CommonComponents.f_237098_ : INVALID_VALUE;
        // The null check allows updateState to run before doneButton has been assigned.
        if (this.doneButton != null) {
            this.doneButton.f_93623_ = valid;
        }
    }

    private Double parseMultiplier(String value) {
        try {
            double parsed = Double.parseDouble(value);
            // Uses the same 0.0–1.0 bounds as Config. For example, "0.25" gives 0.25 and "1.5"
            // gives null, while "" or "abc" throw and give null through the catch.
            return parsed < 0.0D || parsed > 1.0D ? null : parsed;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
