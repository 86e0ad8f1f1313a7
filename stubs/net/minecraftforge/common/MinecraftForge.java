// Stand-in for Forge's MinecraftForge, not its code: the bus the game posts its events on.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
