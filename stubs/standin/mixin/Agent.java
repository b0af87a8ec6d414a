// Stand-in for the loader's launch: a java agent that applies the mod's mixins to the stand-in game.
package standin.mixin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Applies, before any game class loads, the mixin configs that the running loader (the agent's
 * argument) takes from the mod: Fabric the "mixins" of fabric.mod.json, Forge the MixinConfigs of
 * the manifest beside META-INF/mods.toml, NeoForge the [[mixins]] of neoforge.mods.toml; and
 * passes every Minecraft class through the Mixin transformer as it is defined.
 */
public final class Agent {
    private Agent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : configs(args)) Mixins.addConfiguration(config);
        var phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = Service.transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                String dotted = name.replace('/', '.');
                return transformer.transformClassBytes(dotted, dotted, bytes);
            }
        });
    }

    /** The mixin configs that {@code loader} takes from the mod on the class path, each once. */
    static Set<String> configs(String loader) throws Exception {
        Set<String> configs = new LinkedHashSet<>();
        switch (loader) {
            case "fabric" -> {
                try (InputStream in = resource("fabric.mod.json")) {
                    for (JsonElement config : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonArray("mixins")) configs.add(config.getAsString());
                }
            }
            case "forge" -> {
                try (InputStream in = new URL(ClassLoader.getSystemResource("META-INF/mods.toml"), "MANIFEST.MF").openStream()) {
                    String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    if (names != null) for (String name : names.split(",")) configs.add(name.trim());
                }
            }
            case "neoforge" -> {
                try (InputStream in = resource("META-INF/neoforge.mods.toml")) {
                    List<Config> mixins = new TomlParser().parse(in).get("mixins");
                    if (mixins != null) mixins.forEach(mixin -> configs.add(mixin.get("config")));
                }
            }
            default -> throw new IllegalArgumentException("Unknown loader " + loader);
        }
        return configs;
    }

    private static InputStream resource(String name) {
        return ClassLoader.getSystemResourceAsStream(name);
    }
}
