// Stand-in for Minecraft's PacketByteBuf: a growable byte buffer with the game's encodings.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] bytes = new byte[0];
    private int reader;

    private byte next() {
        if (bytes.length != out.size()) bytes = out.toByteArray();
        if (reader >= bytes.length) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        return bytes[reader++];
    }

    public int readableBytes() {
        return out.size() - reader;
    }

    public class_2540 method_52997(int value) {
        out.write(value);
        return this;
    }

    public byte readByte() {
        return next();
    }

    public class_2540 method_52964(boolean value) {
        return method_52997(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return next() != 0;
    }

    public class_2540 writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = next();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            // A sixth byte is read before this check, and one without the high bit ends the value;
            // Minecraft rejects any VarInt longer than five bytes.
            if (shift > 28) throw new IllegalStateException("VarInt too big");
        }
    }

    public class_2540 writeLong(long value) {
        for (int shift = 56; shift >= 0; shift -= 8) out.write((int) (value >>> shift));
        return this;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) value = value << 8 | next() & 0xFF;
        return value;
    }

    /**
     * No length limit here; Minecraft caps strings at 32767 characters when writing and reading.
     */
    public class_2540 method_10814(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(data.length);
        out.write(data, 0, data.length);
        return this;
    }

    public String method_19772() {
        byte[] data = new byte[readVarInt()];
        for (int i = 0; i < data.length; i++) data[i] = next();
        return new String(data, StandardCharsets.UTF_8);
    }

    public class_2540 method_10789(long[] values) {
        writeVarInt(values.length);
        for (long value : values) writeLong(value);
        return this;
    }

    public long[] method_33134() {
        long[] values = new long[readVarInt()];
        for (int i = 0; i < values.length; i++) values[i] = readLong();
        return values;
    }

    public <T> void method_34062(Collection<T> values, class_9142<? super class_2540, T> writer) {
        writeVarInt(values.size());
        for (T value : values) writer.encode(this, value);
    }

    public <T> List<T> method_34066(class_9141<? super class_2540, T> reader) {
        int size = readVarInt();
        List<T> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) values.add(reader.decode(this));
        return values;
    }
}
