// Stand-in for Forge's AnvilUpdateEvent, not its code: the anvil's inputs, new name, output and cost.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge's event, this one has no material cost, no player and cannot be cancelled.
 */
public class AnvilUpdateEvent {
    private final ItemStack left;
    private final ItemStack right;
    private final String name;
    private ItemStack output = ItemStack.f_41583_;
    private long cost;

    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name) {
        this.left = left;
        this.right = right;
        this.name = name;
    }

    public ItemStack getLeft() {
        return left;
    }

    public ItemStack getRight() {
        return right;
    }

    public String getName() {
        return name;
    }

    public ItemStack getOutput() {
        return output;
    }

    public void setOutput(ItemStack output) {
        this.output = output;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }
}
