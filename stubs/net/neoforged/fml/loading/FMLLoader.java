// Stand-in for NeoForge's mod loader (FML): loads the mod named by META-INF/neoforge.mods.toml and routes the game's hooks to NeoForge events.
package net.neoforged.fml.loading;

import java.util.List;

import net.minecraft.class_7924;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import standin.Game;
import standin.Loader;
import standin.config.ModFile;

/**
 * Constructs the {@link Mod} class (its constructor may take the mod bus and the container),
 * registers its {@link EventBusSubscriber} classes for the client (the stand-in game is one), loads
 * its configs, then posts the registry, payload and client setup events on the mod bus, which (as
 * in NeoForge) takes only {@link IModBusEvent}s.
 */
public final class FMLLoader implements Loader {
    @Override
    public void load(Game game) {
        ModFile file = ModFile.find("META-INF/neoforge.mods.toml");
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer();
        file.construct(Mod.class, Mod::value, modBus, container);
        for (Class<?> subscriber : file.classesWith(EventBusSubscriber.class)) {
            EventBusSubscriber info = subscriber.getAnnotation(EventBusSubscriber.class);
            if ((info.modid().isEmpty() || info.modid().equals(file.modId)) && List.of(info.value()).contains(Dist.CLIENT)) {
                (info.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
        }
        container.configs().forEach((type, spec) -> spec.load(file.configFile(type)));

        modBus.post(new RegisterEvent(class_7924.MENU));
        modBus.post(new RegisterEvent(class_7924.ITEM));
        modBus.post(new RegisterEvent(class_7924.ENTITY_TYPE));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterColorHandlersEvent.Item());
        game.hooks = new CommonHooks(modBus);
    }
}
