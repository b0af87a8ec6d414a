// Stand-in glue shared by the Forge and NeoForge loaders (FML's mod file scan): the mod's id from its TOML metadata, its annotated classes, its config files.
package standin.config;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import standin.Game;

/**
 * The mod file holding a metadata TOML on the class path: the directory or jar it sits in. As FML
 * does, its classes are scanned with ASM (none is loaded by the scan, so mixin classes stay
 * untouched) for the class annotations the loader looks for.
 */
public final class ModFile {
    public final String modId;
    /** Class names by the descriptor of each class annotation they carry. */
    private final Map<String, List<String>> annotated = new HashMap<>();

    private ModFile(String modId) {
        this.modId = modId;
    }

    /** The mod of the first {@code metadata} (e.g. "META-INF/mods.toml") on the class path: its first [[mods]] entry. */
    public static ModFile find(String metadata) {
        URL url = ModFile.class.getClassLoader().getResource(metadata);
        if (url == null) {
            throw new IllegalStateException("No " + metadata + " on the class path");
        }
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            ModFile file = new ModFile(mods.get(0).get("modId"));
            if (url.getProtocol().equals("jar")) {
                URL jar = ((JarURLConnection) url.openConnection()).getJarFileURL();
                try (FileSystem zip = FileSystems.newFileSystem(Path.of(jar.toURI()))) {
                    file.scan(zip.getPath("/"));
                }
            } else {
                Path root = Path.of(url.toURI());
                for (String ignored : metadata.split("/")) {
                    root = root.getParent();
                }
                file.scan(root);
            }
            return file;
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        } catch (URISyntaxException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private void scan(Path root) throws IOException {
        List<Path> classFiles;
        try (Stream<Path> paths = Files.walk(root)) {
            classFiles = paths.filter(path -> path.toString().endsWith(".class")).toList();
        }
        for (Path path : classFiles) {
            ClassReader reader = new ClassReader(Files.readAllBytes(path));
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    annotated.computeIfAbsent(descriptor, d -> new ArrayList<>())
                            .add(reader.getClassName().replace('/', '.'));
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
    }

    /** The file's classes annotated with {@code annotation}, loaded but not initialised. */
    public List<Class<?>> classesWith(Class<? extends Annotation> annotation) {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : annotated.getOrDefault(Type.getDescriptor(annotation), List.of())) {
            try {
                classes.add(Class.forName(name, false, ModFile.class.getClassLoader()));
            } catch (ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        }
        return classes;
    }

    /**
     * Constructs the mod's entry class: the one carrying {@code annotation} whose {@code id} is this
     * mod's. Its public constructor's parameters are filled by type from {@code arguments}.
     */
    public <A extends Annotation> void construct(Class<A> annotation, Function<A, String> id, Object... arguments) {
        for (Class<?> type : classesWith(annotation)) {
            if (id.apply(type.getAnnotation(annotation)).equals(modId)) {
                Constructor<?> constructor = type.getConstructors()[0];
                Object[] values = new Object[constructor.getParameterCount()];
                for (int i = 0; i < values.length; i++) {
                    Class<?> parameter = constructor.getParameterTypes()[i];
                    values[i] = Stream.of(arguments).filter(parameter::isInstance).findFirst()
                            .orElseThrow(() -> new IllegalStateException("Unsupported mod constructor parameter " + parameter.getName()));
                }
                try {
                    constructor.newInstance(values);
                    return;
                } catch (InvocationTargetException exception) {
                    throw new IllegalStateException("Mod " + modId + " failed to construct", exception.getCause());
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException(exception);
                }
            }
        }
        throw new IllegalStateException("No class annotated @" + annotation.getSimpleName() + "(\"" + modId + "\") in the mod's file");
    }

    /** Where a config of this type lives, e.g. {@code config/<modId>-common.toml} in the game's directory. */
    public Path configFile(Enum<?> type) {
        return Game.current().runDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    }
}
