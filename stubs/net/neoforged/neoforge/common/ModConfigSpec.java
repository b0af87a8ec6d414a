// Stand-in for NeoForge's ModConfigSpec: the builder over the shared stand-in spec (standin.config), which also holds the value types.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import standin.config.ConfigSpec;
import standin.config.Rule;
import standin.config.SpecBuilder;
import standin.config.SpecValue;

/** Loaded by the loader once registered; each value's get() throws until then. */
public final class ModConfigSpec extends ConfigSpec {
    private ModConfigSpec(List<SpecValue<?>> values) {
        super(values);
    }

    public static final class Builder {
        private final SpecBuilder spec = new SpecBuilder();

        public Builder comment(String... lines) {
            spec.comment(lines);
            return this;
        }

        public Builder push(String section) {
            spec.push(section);
            return this;
        }

        public Builder pop() {
            spec.pop();
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return spec.add(path, new BooleanValue(defaultValue));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return spec.add(path, new ConfigValue<>(() -> defaultValue, Rule.validated(validator)));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return spec.add(path, new IntValue(defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return spec.add(path, new DoubleValue(defaultValue, min, max));
        }

        /** {@code newElementSupplier} feeds a config screen's "add" button; the stand-in has no such screen. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, Supplier<List<? extends T>> defaultSupplier,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return spec.add(path, new ConfigValue<>(defaultSupplier, Rule.list(elementValidator)));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return spec.add(path, new EnumValue<>(defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(spec.build());
        }
    }
}
