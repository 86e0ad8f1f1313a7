package com.vellenia.oneenchant;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Keeps at most one enchantment per stack. Both methods change the given stack in place and return
 * that same stack.
 */
public class EnchantmentLimiter {

    /**
     * Ограничивает количество зачарований на предмете.
     *
     * @param stack Предмет, на котором нужно ограничить зачарования.
     * @return Обновленный ItemStack с ограниченным числом зачарований.
     */
    public static ItemStack limitEnchantments(ItemStack stack) {
        // Получаем все зачарования предмета
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);

        // Проверяем, есть ли больше одного зачарования
        if (enchantments.size() > 1) {
            // Получаем первое зачарование и его уровень
            Enchantment firstEnchantment = enchantments.keySet().iterator().next();
            // The kept enchantment is whichever comes first in the map's iteration order. The
            // returned map is changed and written back, so it must allow changes.
            int level = enchantments.get(firstEnchantment);

            // Очищаем все текущие зачарования
            enchantments.clear();

            // Добавляем только первое зачарование
            enchantments.put(firstEnchantment, level);

            // Применяем обновленные зачарования к предмету
            EnchantmentHelper.m_44865_(enchantments, stack);
        }

        // Stacks with zero or one enchantment are returned unchanged.
        return stack;
    }

    /**
     * Заменяет зачарования на предмете зачарованием другого предмета.
     * Если на предмете уже есть такое же зачарование и уровень, увеличивает уровень на 1, если возможно.
     *
     * @param stack   Предмет, на котором нужно заменить зачарование.
     * @param source  Предмет, из которого берется новое зачарование.
     * @return Обновленный ItemStack с замененными зачарованиями.
     */
    public static ItemStack replaceEnchantment(ItemStack stack, ItemStack source) {
        // Получаем зачарования из источника (source)
        Map<Enchantment, Integer> sourceEnchantments = EnchantmentHelper.m_44831_(source);

        // Проверяем, есть ли зачарования у source
        if (!sourceEnchantments.isEmpty()) {
            // Получаем текущие зачарования на 'stack'
            Map<Enchantment, Integer> stackEnchantments = EnchantmentHelper.m_44831_(stack);

            // Получаем первое зачарование и его уровень из source
            Enchantment sourceEnchant = sourceEnchantments.keySet().iterator().next();
            // Only the source's first enchantment is used; any others on it are dropped.
            int sourceLevel = sourceEnchantments.get(sourceEnchant);

            // Очищаем текущие зачарования на 'stack'
            stackEnchantments.clear();

            // Проверяем, есть ли уже такое зачарование на 'stack'
            Map<Enchantment, Integer> oldEnchantments = EnchantmentHelper.m_44831_(stack);
            // stack is not written until m_44865_ below, so this read still sees its enchantments
            // from before the clear.
            if (!oldEnchantments.isEmpty()) {
                Enchantment stackEnchant = oldEnchantments.keySet().iterator().next();
                int stackLevel = oldEnchantments.get(stackEnchant);

                // Если зачарование совпадает и уровень одинаков, увеличиваем уровень на 1, если это возможно
                if (stackEnchant.equals(sourceEnchant) && stackLevel == sourceLevel) {
                    // Two entries with the same enchantment and level go up one level, capped at
                    // m_6586_. For example, two level 2 entries with m_6586_ 3 give level 3, while
                    // two level 3 entries stay at 3.
                    int newLevel = stackLevel + 1;
                    if (newLevel <= stackEnchant.m_6586_()) {
                        stackEnchantments.put(sourceEnchant, newLevel);
                    } else {
                        // Если уровень уже максимальный, оставляем текущий уровень
                        stackEnchantments.put(sourceEnchant, stackLevel);
                    }
                } else {
                    // В противном случае, заменяем зачарование и его уровень
                    stackEnchantments.put(sourceEnchant, sourceLevel);
                }
            } else {
                // Если на 'stack' нет зачарований, добавляем новое
                stackEnchantments.put(sourceEnchant, sourceLevel);
            }

            // Применяем обновленные зачарования к 'stack'
            EnchantmentHelper.m_44865_(stackEnchantments, stack);
        }

        // If the source has no enchantments, stack is returned unchanged.
        return stack;
    }
}
