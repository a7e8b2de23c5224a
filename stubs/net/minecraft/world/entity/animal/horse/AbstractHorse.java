// Stand-in for the game's AbstractHorse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.Entity;

public class AbstractHorse extends Entity {
}
