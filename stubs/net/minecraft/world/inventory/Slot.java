// Stand-in for Minecraft's Slot, not its code: one slot of a container and the stack in it.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private final ItemStack stack;

    public Slot(ItemStack stack) {
        this.stack = stack;
    }

    /**
     * Fixed stack here; Minecraft's Slot reads its container.
     */
    public ItemStack m_7993_() {
        return stack;
    }
}
