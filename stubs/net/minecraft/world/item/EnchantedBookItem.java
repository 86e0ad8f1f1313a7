// Stand-in for Minecraft's EnchantedBookItem, not its code.
package net.minecraft.world.item;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(String name) {
        super(name);
    }
}
