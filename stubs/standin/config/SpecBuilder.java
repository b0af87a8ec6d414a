// Stand-in glue shared by Forge's ForgeConfigSpec.Builder and NeoForge's ModConfigSpec.Builder: sections, comments, the values defined.
package standin.config;

import java.util.ArrayList;
import java.util.List;

/** Keys are taken as one name each: dotted paths are not split. */
public final class SpecBuilder {
    private final List<String> section = new ArrayList<>();
    private final List<String> comment = new ArrayList<>();
    private final List<SpecValue<?>> values = new ArrayList<>();

    /** The comment of the next value defined. */
    public void comment(String... lines) {
        comment.addAll(List.of(lines));
    }

    public void push(String name) {
        section.add(name);
    }

    public void pop() {
        if (section.isEmpty()) {
            throw new IllegalStateException("pop() without a push()");
        }
        section.remove(section.size() - 1);
    }

    public <V extends SpecValue<?>> V add(String key, V value) {
        return add(List.of(key), value);
    }

    /** Places the value under the current section with the pending comment and the notes of its rule. */
    public <V extends SpecValue<?>> V add(List<String> path, V value) {
        List<String> full = new ArrayList<>(section);
        full.addAll(path);
        value.path = List.copyOf(full);
        comment.addAll(value.rule.notes());
        value.comment = comment.isEmpty() ? null : String.join("\n", comment);
        comment.clear();
        values.add(value);
        return value;
    }

    public List<SpecValue<?>> build() {
        if (!section.isEmpty()) {
            throw new IllegalStateException("push(" + section + ") without a pop()");
        }
        return List.copyOf(values);
    }
}
