/*
 * Checks LootSize text parsing and its two-byte buffer codec, including the fallback when a read
 * size is out of range.
 */
package com.brarira.doomsdayfunctionality.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.class_2540;

import org.junit.jupiter.api.Test;

class LootSizeTest {
    @Test
    void parsesRowsByColumnsWithinBounds() {
        // Case and surrounding spaces are ignored; rows of 0 or above 6, columns above 9, extra
        // parts and words all give null.
        assertEquals(new LootSize(2, 9), LootSize.parse(" 2 X 9 "));
        assertEquals(18, LootSize.parse("2x9").slots());
        assertNull(LootSize.parse("7x9"));
        assertNull(LootSize.parse("1x10"));
        assertNull(LootSize.parse("0x3"));
        assertNull(LootSize.parse("3x4x5"));
        assertNull(LootSize.parse("three"));
    }

    @Test
    void codecCarriesTheSizeThroughABuffer() {
        class_2540 buf = new class_2540();
        LootSize.CODEC.encode(buf, new LootSize(3, 5));
        // Encoding (3, 5) writes two bytes.
        assertEquals(2, buf.readableBytes());
        assertEquals(new LootSize(3, 5), LootSize.CODEC.decode(buf));
    }

    @Test
    void anOutOfRangeSizeReadsAsOneRow() {
        class_2540 buf = new class_2540();
        buf.method_52997(9).method_52997(9);
        // Nine rows is out of range, so read falls back to ROW instead of failing.
        assertEquals(LootSize.ROW, LootSize.read(buf));
    }
}
