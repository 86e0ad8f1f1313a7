// Stand-in for Minecraft's ItemStack, not its code.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item("air"));

    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final Item item;
    private String name;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41793_() {
        return !(item instanceof EnchantedBookItem) && !enchantments.isEmpty();
    }

    /**
     * This copy takes only the item, enchantments and name, while the game's copy also carries the
     * count and the whole tag.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.enchantments.putAll(enchantments);
        copy.name = name;
        return copy;
    }

    public Item m_41720_() {
        return item;
    }

    public Component m_41786_() {
        return Component.m_237113_(name != null ? name : item.toString());
    }

    public ItemStack m_41714_(Component name) {
        this.name = name.getString();
        return this;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean equals(ItemStack other, boolean limitTags) {
        return item == other.item && enchantments.equals(other.enchantments) && Objects.equals(name, other.name);
    }

    @Override
    public String toString() {
        return m_41786_().getString() + " " + enchantments;
    }
}
