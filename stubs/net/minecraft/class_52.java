// Stand-in for Minecraft's LootTable: pools of weighted item entries, as the mod's JSON tables write them.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {
    public static final class_52 field_948 = new class_52(List.of());
    private final List<JsonObject> pools;

    private class_52(List<JsonObject> pools) {
        this.pools = pools;
    }

    /** Reads {"pools": [{"rolls", "entries": [{"type": "minecraft:item", "name", "weight", "functions"}]}]}. */
    public static class_52 parse(JsonObject json) {
        List<JsonObject> pools = new ArrayList<>();
        if (json.has("pools")) json.getAsJsonArray("pools").forEach(pool -> pools.add(pool.getAsJsonObject()));
        return new class_52(pools);
    }

    public ObjectArrayList<class_1799> method_51878(class_8567 parameters) {
        class_5819 random = parameters.world().method_8409();
        ObjectArrayList<class_1799> stacks = new ObjectArrayList<>();
        for (JsonObject pool : pools) {
            List<JsonObject> entries = new ArrayList<>();
            int total = 0;
            for (JsonElement entry : pool.getAsJsonArray("entries")) {
                JsonObject object = entry.getAsJsonObject();
                // Other entry types are dropped, so an empty entry takes no share of the weight,
                // unlike Minecraft's tables.
                if (!"minecraft:item".equals(object.get("type").getAsString())) continue;
                entries.add(object);
                total += weight(object);
            }
            int rolls = number(pool.get("rolls"), random);
            for (int roll = 0; roll < rolls && total > 0; roll++) {
                int pick = random.nextInt(total);
                for (JsonObject entry : entries) {
                    pick -= weight(entry);
                    if (pick >= 0) continue;
                    class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(entry.get("name").getAsString()));
                    int count = 1;
                    // Only set_count is applied; other functions and any conditions are ignored,
                    // unlike Minecraft.
                    if (entry.has("functions"))
                        for (JsonElement function : entry.getAsJsonArray("functions"))
                            if ("minecraft:set_count".equals(function.getAsJsonObject().get("function").getAsString()))
                                count = number(function.getAsJsonObject().get("count"), random);
                    if (item != class_1802.AIR && count > 0) stacks.add(new class_1799(item, count));
                    break;
                }
            }
        }
        return stacks;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    /** A constant, or a uniform {"min", "max"}. */
    private static int number(JsonElement value, class_5819 random) {
        if (value == null) return 1;
        if (value.isJsonPrimitive()) return value.getAsInt();
        // Only min/max objects are read; Minecraft also accepts other number providers, such as
        // binomial.
        int min = value.getAsJsonObject().get("min").getAsInt(), max = value.getAsJsonObject().get("max").getAsInt();
        return min + random.nextInt(max - min + 1);
    }
}
