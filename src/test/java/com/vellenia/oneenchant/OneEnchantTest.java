/*
 * Drives the OneEnchant mod only through events: it is constructed once, game events are posted on
 * MinecraftForge.EVENT_BUS with fresh stacks, and each test asserts the enchantments, name or cost
 * left behind. Crafting, anvils, player ticks and opened containers are covered, plus a direct
 * call to EnchantmentLimiter.replaceEnchantment. The item and enchantment constants are shared,
 * but every stack is new, so one test's changes never reach another's inputs.
 */
package com.vellenia.oneenchant;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.*;

class OneEnchantTest {
    static final Item SWORD = new Item("diamond_sword");
    static final Item BOOK = new EnchantedBookItem("enchanted_book");
    /**
     * The max levels matter: unbreaking's 3 is the cap that the replaceEnchantment test reaches.
     */
    static final Enchantment SHARPNESS = new Enchantment("sharpness", 5);
    static final Enchantment UNBREAKING = new Enchantment("unbreaking", 3);

    @BeforeAll
    static void load() {
        // The instance is dropped at once, so the tests rely on construction alone to hook the mod
        // to the buses.
        new OneEnchant();
    }

    /**
     * Pairs are added in order, which fixes which enchantment counts as first; an odd count throws
     * ArrayIndexOutOfBoundsException on the missing level.
     */
    static ItemStack stack(Item item, Object... enchantments) {
        ItemStack stack = new ItemStack(item);
        for (int i = 0; i < enchantments.length; i += 2) {
            stack.m_41663_((Enchantment) enchantments[i], (Integer) enchantments[i + 1]);
        }
        return stack;
    }

    /**
     * Listeners set the output and cost on the event; if none acts, the output stays the empty
     * stack.
     */
    static AnvilUpdateEvent anvil(ItemStack left, ItemStack right, String name) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, name);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    static Map<Enchantment, Integer> enchantments(ItemStack stack) {
        return EnchantmentHelper.m_44831_(stack);
    }

    @Test
    void loadsUnderItsModIdAndSetsUp() throws IOException {
        String toml = new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        assertTrue(toml.contains("modId=\"" + OneEnchant.MOD_ID + "\""));
        assertEquals(OneEnchant.MOD_ID, OneEnchant.class.getAnnotation(Mod.class).value());
        assertDoesNotThrow(() -> FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent()));
    }

    @Test
    void craftedItemKeepsItsFirstEnchantment() {
        // Sharpness 3 goes in before unbreaking 2, so only sharpness 3 should remain, on the same
        // stack changed in place.
        ItemStack sword = stack(SWORD, SHARPNESS, 3, UNBREAKING, 2);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(new Player(), sword));
        assertEquals(Map.of(SHARPNESS, 3), enchantments(sword));
    }

    @Test
    void anvilAppliesBookOnceAndRaisesTheSameLevel() {
        // A sharpness 1 book on a bare sword gives sharpness 1 for cost 1; the same book on a
        // sharpness 1 sword gives 2.
        AnvilUpdateEvent plain = anvil(stack(SWORD), stack(BOOK, SHARPNESS, 1), "");
        assertEquals(Map.of(SHARPNESS, 1), enchantments(plain.getOutput()));
        assertEquals(1, plain.getCost());
        assertEquals(Map.of(SHARPNESS, 2),
                enchantments(anvil(stack(SWORD, SHARPNESS, 1), stack(BOOK, SHARPNESS, 1), "").getOutput()));
    }

    @Test
    void anvilTakesTheSecondItemAndRenamesElseLeavesItToVanilla() {
        assertEquals(Map.of(UNBREAKING, 1),
                enchantments(anvil(stack(SWORD, SHARPNESS, 1), stack(SWORD, UNBREAKING, 1), "").getOutput()));
        // With a bare right input only the rename applies: the output is named Blade, keeps its
        // first enchantment, sharpness 2, and costs 1.
        AnvilUpdateEvent renamed = anvil(stack(SWORD, SHARPNESS, 2, UNBREAKING, 3), stack(SWORD), "Blade");
        assertEquals("Blade", renamed.getOutput().m_41786_().getString());
        assertEquals(Map.of(SHARPNESS, 2), enchantments(renamed.getOutput()));
        assertEquals(1, renamed.getCost());
        // assertSame checks that no listener set an output, which leaves the anvil to vanilla.
        assertSame(ItemStack.f_41583_, anvil(stack(SWORD), stack(new Item("stick")), "").getOutput());
        assertSame(ItemStack.f_41583_, anvil(stack(SWORD), stack(SWORD), "").getOutput());
    }

    @Test
    void replaceEnchantmentStopsAtMaxLevelAndReplacesAnotherLevel() {
        // Unbreaking 3 is already at its max of 3, so it stays 3; sharpness 2 meeting a level 1
        // book becomes 1.
        assertEquals(Map.of(UNBREAKING, 3), enchantments(
                EnchantmentLimiter.replaceEnchantment(stack(SWORD, UNBREAKING, 3), stack(BOOK, UNBREAKING, 3))));
        assertEquals(Map.of(SHARPNESS, 1), enchantments(
                EnchantmentLimiter.replaceEnchantment(stack(SWORD, SHARPNESS, 2), stack(BOOK, SHARPNESS, 1))));
    }

    @Test
    void playerTickCutsTheInventoryAtTheEndOnly() {
        Player player = new Player();
        ItemStack carried = stack(SWORD, UNBREAKING, 1, SHARPNESS, 4);
        // Slot 40 is the last of the inventory's 41.
        player.m_150109_().m_6836_(40, carried);
        // START leaves both enchantments; only END cuts them to the first added, unbreaking 1.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals(2, enchantments(carried).size());
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        assertEquals(Map.of(UNBREAKING, 1), enchantments(carried));
    }

    @Test
    void openedContainerCutsEverySlot() {
        ItemStack stored = stack(SWORD, SHARPNESS, 2, UNBREAKING, 3);
        AbstractContainerMenu chest = new AbstractContainerMenu();
        // A bare sword comes first, so the handler must get past a slot with nothing to cut.
        chest.f_38839_.add(new Slot(stack(SWORD)));
        chest.f_38839_.add(new Slot(stored));
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(new Player(), chest));
        assertEquals(Map.of(SHARPNESS, 2), enchantments(stored));
    }
}
