// Stand-in for InteractAPI's prompt registry: shown prompts by id, each expiring by itself after a fixed lifetime.
package com.brarira.interactapi.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class InteractAPI {
    /** How long a shown prompt lives, in milliseconds, unless shown again. */
    public static final long LIFETIME = 30_000L;

    private static final Map<class_2960, Entry> PROMPTS = new LinkedHashMap<>();

    private record Entry(InteractionPrompt prompt, long expires) {
    }

    private InteractAPI() {
    }

    /** Shows the prompt under the id, replacing one already shown there, and starts its lifetime. */
    public static void showPrompt(class_2960 id, InteractionPrompt prompt) {
        PROMPTS.put(id, new Entry(prompt, System.currentTimeMillis() + LIFETIME));
    }

    public static void removePrompt(class_2960 id) {
        PROMPTS.remove(id);
    }

    /** Shown and not yet expired. */
    public static boolean isPromptActive(class_2960 id) {
        expire();
        return PROMPTS.containsKey(id);
    }

    /** Stand-in only: the active prompts by id, in the order they were shown. */
    public static Map<class_2960, InteractionPrompt> shown() {
        expire();
        Map<class_2960, InteractionPrompt> shown = new LinkedHashMap<>();
        PROMPTS.forEach((id, entry) -> shown.put(id, entry.prompt()));
        return Collections.unmodifiableMap(shown);
    }

    private static void expire() {
        long now = System.currentTimeMillis();
        PROMPTS.values().removeIf(entry -> entry.expires() <= now);
    }
}
