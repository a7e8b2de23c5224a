// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.*;

public record RegisterKeyMappingsEvent(Options options) {
    public void register(KeyMapping key) {
        options.keyMappings.add(key);
    }
}
