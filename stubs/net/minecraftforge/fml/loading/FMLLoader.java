// Stand-in for Forge's mod loader (FML): loads the mod named by META-INF/mods.toml and routes the game's hooks to Forge events.
package net.minecraftforge.fml.loading;

import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import standin.Game;
import standin.Loader;
import standin.config.ModFile;

/**
 * Constructs the {@link Mod} class (no-argument constructor) while its loading context is current,
 * registers its {@link Mod.EventBusSubscriber} classes for the client (the stand-in game is one),
 * loads its configs, then posts the registry and client setup events on the mod bus.
 */
public final class FMLLoader implements Loader {
    @Override
    public void load(Game game) {
        ModFile file = ModFile.find("META-INF/mods.toml");
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
        ModLoadingContext.set(context);
        file.construct(Mod.class, Mod::value);
        for (Class<?> subscriber : file.classesWith(Mod.EventBusSubscriber.class)) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if ((info.modid().isEmpty() || info.modid().equals(file.modId)) && List.of(info.value()).contains(Dist.CLIENT)) {
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        context.configs().forEach((type, spec) -> spec.load(file.configFile(type)));

        modBus.post(new RegisterEvent(ForgeRegistries.Keys.MENU_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.Keys.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.Keys.ENTITY_TYPES));
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterColorHandlersEvent.Item());
        game.hooks = new ForgeHooks(modBus);
    }
}
