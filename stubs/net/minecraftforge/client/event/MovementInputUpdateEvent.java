// Stand-in for Forge's MovementInputUpdateEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.player.*;

public record MovementInputUpdateEvent(LocalPlayer getEntity, Input getInput) {
}
