// Stand-in glue shared by Forge's ForgeConfigSpec and NeoForge's ModConfigSpec: the built spec and how its TOML file is loaded.
package standin.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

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
}
