// Stand-in glue shared by Forge's ForgeConfigSpec and NeoForge's ModConfigSpec: the built spec, its value types and how its TOML file is loaded.
package standin.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

public class ConfigSpec {
    private final List<SpecValue<?>> values;

    protected ConfigSpec(List<SpecValue<?>> values) {
        this.values = values;
    }

    /**
     * Reads the file (if any) into the values, each missing or invalid entry taking its default, and
     * when anything was corrected or the file was absent writes the whole spec back with its
     * comments, in definition order; keys the spec does not define are then dropped.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .onFileNotFound(FileNotFoundAction.READ_NOTHING).preserveInsertionOrder().build()) {
            boolean corrected = !Files.exists(file);
            config.load();
            for (SpecValue<?> value : values) {
                corrected |= value.read(config);
            }
            if (corrected) {
                config.clear();
                config.clearComments();
                values.forEach(value -> value.write(config));
                config.save();
            }
        }
    }

    // The value types of both loaders' specs, reached through ForgeConfigSpec and ModConfigSpec.
    public static class ConfigValue<T> extends SpecValue<T> {
        public ConfigValue(Supplier<T> defaultValue, Rule<T> rule) {
            super(defaultValue, rule);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        public BooleanValue(boolean defaultValue) {
            super(() -> defaultValue, Rule.bool());
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        public IntValue(int defaultValue, int min, int max) {
            super(() -> defaultValue, Rule.range(min, max));
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        public DoubleValue(double defaultValue, double min, double max) {
            super(() -> defaultValue, Rule.range(min, max));
        }
    }

    public static final class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        public EnumValue(T defaultValue) {
            super(() -> defaultValue, Rule.oneOf(defaultValue.getDeclaringClass()));
        }
    }
}
