// Stand-in for Minecraft's Enchantment, not its code: a name and a max level.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    private final String name;
    private final int maxLevel;

    public Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    /**
     * Fixed at construction here; Minecraft's Enchantment returns 1 unless a subclass overrides
     * it.
     */
    public int m_6586_() {
        return maxLevel;
    }

    @Override
    public String toString() {
        return name;
    }
}
