// Stand-in glue shared by Forge's ForgeConfigSpec and NeoForge's ModConfigSpec: what a config value accepts from its file.
package standin.config;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * How one value is read from the config file, as Forge and NeoForge correct it: {@code reader} gives
 * the value (a number clamped into its range), or null when the file's entry is of the wrong kind or
 * fails its validator (the value then falls back to its default); {@code notes} are added to the
 * value's comment.
 */
public record Rule<T>(Function<Object, T> reader, List<String> notes) {
    /** true or false, also as a string in any letter case. */
    public static Rule<Boolean> bool() {
        return new Rule<>(raw -> raw instanceof Boolean value ? value
                : raw instanceof String text && (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false"))
                ? Boolean.valueOf(text) : null, List.of());
    }

    public static Rule<Integer> range(int min, int max) {
        return new Rule<>(raw -> raw instanceof Integer value ? Math.max(min, Math.min(max, value)) : null,
                List.of("Range: " + min + " ~ " + max));
    }

    /** Any TOML number is taken, so {@code 2} reads as 2.0 (and is written back as 2.0). */
    public static Rule<Double> range(double min, double max) {
        return new Rule<>(raw -> raw instanceof Number value ? Math.max(min, Math.min(max, value.doubleValue())) : null,
                List.of("Range: " + min + " ~ " + max));
    }

    @SuppressWarnings("unchecked")
    public static <T> Rule<T> validated(Predicate<Object> validator) {
        return new Rule<>(raw -> validator.test(raw) ? (T) raw : null, List.of());
    }

    /**
     * A list, possibly empty. The plain rule: entries failing the element validator are dropped and
     * the valid rest is kept (the file is then rewritten without them); a value that is not a list
     * at all gets the default.
     */
    @SuppressWarnings("unchecked")
    public static <E> Rule<List<? extends E>> list(Predicate<Object> elementValidator) {
        return new Rule<>(raw -> raw instanceof List<?> list
                ? (List<? extends E>) list.stream().filter(elementValidator).toList() : null, List.of());
    }

    /** An enum constant, by its name in any letter case. */
    public static <E extends Enum<E>> Rule<E> oneOf(Class<E> type) {
        E[] constants = type.getEnumConstants();
        return new Rule<>(raw -> Arrays.stream(constants).filter(constant -> raw instanceof String name && constant.name().equalsIgnoreCase(name)).findFirst().orElse(null),
                List.of("Allowed Values: " + Arrays.stream(constants).map(Enum::name).collect(Collectors.joining(", "))));
    }
}
