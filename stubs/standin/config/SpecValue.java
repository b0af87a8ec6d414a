// Stand-in glue shared by Forge's ForgeConfigSpec and NeoForge's ModConfigSpec: one defined config value.
package standin.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.List;
import java.util.function.Supplier;

/**
 * A value with its path, comment, default and {@link Rule}; {@link #get} gives what the file held
 * once the spec is loaded. The loaders' ConfigValue types extend this.
 */
public class SpecValue<T> implements Supplier<T> {
    private final Supplier<T> defaultValue;
    final Rule<T> rule;
    /** Set by {@link SpecBuilder#add}. */
    List<String> path;
    String comment;
    /** Null until the spec is loaded. */
    private T value;

    protected SpecValue(Supplier<T> defaultValue, Rule<T> rule) {
        this.defaultValue = defaultValue;
        this.rule = rule;
    }

    /** Like the real ones, a value read before its config is loaded throws. */
    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Cannot get config value " + String.join(".", path) + " before the config is loaded");
        }
        return value;
    }

    /** Reads the value from the file; true when the file's entry was missing or had to be corrected. */
    boolean read(UnmodifiableConfig file) {
        Object raw = file.get(path);
        T read = raw == null ? null : rule.reader().apply(raw);
        value = read != null ? read : defaultValue.get();
        return !stored().equals(raw);
    }

    void write(CommentedConfig file) {
        file.set(path, stored());
        file.setComment(path, comment);
    }

    /** The value as TOML holds it: enums by name. */
    private Object stored() {
        return value instanceof Enum<?> constant ? constant.name() : value;
    }
}
