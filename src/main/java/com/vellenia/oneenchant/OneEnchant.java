/*
 * Forge loads this entry point under the id "oneenchant"; its constructor adds a setup listener to
 * the mod event bus and registers one EnchantmentEvents instance on the game event bus.
 */
package com.vellenia.oneenchant;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("oneenchant")
public class OneEnchant {

    public static final String MOD_ID = "oneenchant";

    public OneEnchant() {
        // Регистрируем setup метод для общего инициализационного процесса
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        // Регистрируем обработчики событий, используя MinecraftForge
        MinecraftForge.EVENT_BUS.register(new EnchantmentEvents());
    }

    /**
     * Has an empty body, so common setup does no work.
     */
    private void setup(final FMLCommonSetupEvent event) {
    }
}
