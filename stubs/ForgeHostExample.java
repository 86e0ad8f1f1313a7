// Example host, not Forge's code: does the game's part for OneEnchant. It constructs the @Mod class
// as Forge does, posts FMLCommonSetupEvent on the mod bus, then plays a few moments of a game.
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ForgeHostExample {
    static final Item SWORD = new Item("diamond_sword");
    static final Item BOOK = new EnchantedBookItem("enchanted_book");
    static final Enchantment SHARPNESS = new Enchantment("sharpness", 5);
    static final Enchantment UNBREAKING = new Enchantment("unbreaking", 3);

    public static void main(String[] args) throws Exception {
        Class<?> mod = Class.forName("com.vellenia.oneenchant.OneEnchant");
        System.out.println("Loading mod " + mod.getAnnotation(Mod.class).value());
        mod.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        Player player = new Player();

        ItemStack crafted = stack(SWORD, SHARPNESS, 3, UNBREAKING, 2);
        play("Crafted", crafted, new PlayerEvent.ItemCraftedEvent(player, crafted));
        anvil(stack(SWORD, UNBREAKING, 3), stack(BOOK, SHARPNESS, 1), "");
        anvil(stack(SWORD, SHARPNESS, 1), stack(BOOK, SHARPNESS, 1), "");
        anvil(stack(SWORD), stack(SWORD), "Blade");
        ItemStack carried = stack(SWORD, UNBREAKING, 1, SHARPNESS, 4);
        player.m_150109_().m_6836_(0, carried);
        // Only the END phase is posted here, while Forge posts a PlayerTickEvent at the START and
        // again at the END of each player tick.
        play("Player tick", carried, new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        AbstractContainerMenu chest = new AbstractContainerMenu();
        chest.f_38839_.add(new Slot(stack(SWORD, SHARPNESS, 2, UNBREAKING, 3)));
        play("Chest opened", chest.f_38839_.get(0).m_7993_(), new PlayerContainerEvent.Open(player, chest));
    }

    static void play(String moment, ItemStack stack, Object event) {
        System.out.print(moment + ": " + stack + " -> ");
        MinecraftForge.EVENT_BUS.post(event);
        System.out.println(stack);
    }

    static void anvil(ItemStack left, ItemStack right, String name) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, name);
        MinecraftForge.EVENT_BUS.post(event);
        System.out.println("Anvil: " + left + " + " + right + " \"" + name + "\" -> " + event.getOutput() + ", cost " + event.getCost());
    }

    static ItemStack stack(Item item, Object... enchantments) {
        ItemStack stack = new ItemStack(item);
        for (int i = 0; i < enchantments.length; i += 2) {
            stack.m_41663_((Enchantment) enchantments[i], (Integer) enchantments[i + 1]);
        }
        return stack;
    }
}
