/*
 * An immutable menu shape of rows by columns. parse and read both go through of, which returns
 * null unless there are 1 to 6 rows and 1 to 9 columns. CODEC writes the two numbers as bytes, and
 * read falls back to one full row when the received values are out of range.
 */
package com.brarira.doomsdayfunctionality.config;

import java.util.Locale;

import net.minecraft.class_2540;
import net.minecraft.class_9139;

public record LootSize(int rows, int columns) {
    public static final int MAX_ROWS = 6;
    public static final int MAX_COLUMNS = 9;
    public static final LootSize ROW = new LootSize(1, 9);
    public static final class_9139<class_2540, LootSize> CODEC = class_9139.method_56437(
            (buf, size) -> size.write(buf), LootSize::read);

    /**
     * For example, 3x9 gives 27 slots.
     */
    public int slots() {
        return rows * columns;
    }

    public static LootSize parse(String text) {
        // Lowercasing lets "3X9" parse. The limit of 2 leaves any second x in the column text,
        // where parseInt fails, so "3x9x1" gives null.
        String[] parts = text.trim().toLowerCase(Locale.ROOT).split("x", 2);
        if (parts.length != 2) {
            return null;
        }

        try {
            return of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static LootSize of(int rows, int columns) {
        return rows >= 1 && rows <= MAX_ROWS && columns >= 1 && columns <= MAX_COLUMNS
                ? new LootSize(rows, columns)
                : null;
    }

    public void write(class_2540 buf) {
        buf.method_52997(rows);
        buf.method_52997(columns);
    }

    public static LootSize read(class_2540 buf) {
        // Out-of-range bytes, including negative ones, become ROW (1x9) rather than null.
        LootSize size = of(buf.readByte(), buf.readByte());
        return size != null ? size : ROW;
    }

    @Override
    public String toString() {
        return rows + "x" + columns;
    }
}
