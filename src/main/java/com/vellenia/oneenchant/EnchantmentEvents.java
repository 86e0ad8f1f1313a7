/*
 * Passes each stack that passes m_41793_() to EnchantmentLimiter.limitEnchantments, which keeps
 * only the first enchantment entry when there are several. This covers crafted results, inventory
 * slots at the END phase of each player tick, and the slots of opened containers. The anvil
 * handler also trims both inputs, then picks an output by book merge, enchanted-item merge or
 * rename, and trims that output too.
 */
package com.vellenia.oneenchant;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EnchantmentEvents {

    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        if (result.m_41793_()) {
            EnchantmentLimiter.limitEnchantments(result);
        }
    }

    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // Starts as left.m_41777_() and is reassigned after left is trimmed, so later branches
        // build on the trimmed left.
        ItemStack output = left.m_41777_();

        // Обрабатываем левый предмет
        if (left.m_41793_()) {
            EnchantmentLimiter.limitEnchantments(left);
            output = left.m_41777_();
        }

        // Обрабатываем правый предмет, если он зачарованный
        if (right.m_41793_()) {
            EnchantmentLimiter.limitEnchantments(right);
        }
        // Проверяем совместимость предметов
        if (!(left.m_41720_().equals(right.m_41720_()))
                && !(right.m_41720_() instanceof EnchantedBookItem)) {
            event.setOutput(ItemStack.f_41583_);
            return;
        }

        // Обработка EnchantedBookItem в правом слоте
        if (right.m_41720_() instanceof EnchantedBookItem && !EnchantmentHelper.m_44831_(right).isEmpty()) {
            output = left.m_41777_();
            // Используем наш метод replaceEnchantment для замены зачарования
            output = EnchantmentLimiter.replaceEnchantment(output, right);
            event.setCost(1); // Настройте стоимость по вашему усмотрению
            event.setOutput(output);
        }
        // Обработка двух зачарованных предметов
        else if (left.m_41793_() && right.m_41793_()) {
            // Используем наш метод replaceEnchantment для замены зачарования
            output = EnchantmentLimiter.replaceEnchantment(output, right);
            event.setCost(1); // Настройте стоимость по вашему усмотрению
            event.setOutput(output);
        }
        // Если имя изменено
        else if (!event.getName().isEmpty() && !event.getName().equals(left.m_41786_().getString())) {
            output = left.m_41777_();
            output.m_41714_(Component.m_237113_(event.getName()));
            event.setCost(1); // Настройте стоимость по вашему усмотрению
            event.setOutput(output);
        }
        // Если предметы одинаковые и нет изменений
        else if (left.equals(output, false) && !right.m_41793_()) {
            event.setOutput(ItemStack.f_41583_);
            return;
        }

        // Обрабатываем выходной предмет, если он зачарованный
        if (output.m_41793_()) {
            EnchantmentLimiter.limitEnchantments(output);
            event.setOutput(output);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_41793_()) {
                    EnchantmentLimiter.limitEnchantments(stack);
                }
            }
        }
    }

    @SubscribeEvent
    public void onContainerOpen(PlayerContainerEvent.Open event) {
        for (Slot slot : event.getContainer().f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (stack.m_41793_()) {
                EnchantmentLimiter.limitEnchantments(stack);
            }
        }
    }
}
