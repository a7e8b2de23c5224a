// Stand-in for the game's CommonComponents.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_237098_ = new Component(""), f_130655_ = new Component("Done"), f_130656_ = new Component("Cancel");
}
