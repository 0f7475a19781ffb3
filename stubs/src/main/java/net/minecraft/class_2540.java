/* Stand-in for Minecraft 1.21.1 PacketByteBuf (intermediary class_2540). */
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Minecraft's wire format over a netty buffer, which does the byte work. */
public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public int readableBytes() {
        return buf.readableBytes();
    }

    public boolean readBoolean() { return buf.readBoolean(); }
    public byte readByte() { return buf.readByte(); }
    public int readInt() { return buf.readInt(); }
    public double readDouble() { return buf.readDouble(); }

    public class_2540 method_52964(boolean value) { buf.writeBoolean(value); return this; }
    public class_2540 method_52997(int value) { buf.writeByte(value); return this; }
    public class_2540 method_53002(int value) { buf.writeInt(value); return this; }
    public class_2540 method_52940(double value) { buf.writeDouble(value); return this; }

    /** 7 bits a byte, low bits first; the high bit says more follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("More than five bytes in a var int");
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** UTF-8 bytes after their varint length; throws when longer than maxLength characters. */
    public class_2540 method_10788(String string, int maxLength) {
        // This stub throws IllegalArgumentException for an over-long string at both checks below,
        // while Minecraft throws netty's EncoderException there.
        if (string.length() > maxLength) {
            throw new IllegalArgumentException("A string of " + string.length() + " characters is over the limit of " + maxLength);
        }
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength * 3) {
            throw new IllegalArgumentException("A string of " + bytes.length + " bytes is over the limit of " + maxLength * 3);
        }
        method_10804(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String method_10800(int maxLength) {
        int length = method_10816();
        // Each failed check on a read string throws IllegalArgumentException or
        // IndexOutOfBoundsException in this stub, while Minecraft throws netty's DecoderException,
        // so a caller that catches only that type will not catch these.
        if (length > maxLength * 3) {
            throw new IllegalArgumentException("A read string of " + length + " bytes is over the limit of " + maxLength * 3);
        }
        if (length < 0) throw new IllegalArgumentException("A read string has a negative length");
        if (length > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("A string of " + length + " bytes, with " + buf.readableBytes() + " left to read");
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String string = new String(bytes, StandardCharsets.UTF_8);
        if (string.length() > maxLength) {
            throw new IllegalArgumentException("A read string of " + string.length() + " characters is over the limit of " + maxLength);
        }
        return string;
    }

    public class_2540 method_10797(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public class_2540 method_10807(class_2338 pos) {
        buf.writeLong(pos.method_10063());
        return this;
    }

    public class_2338 method_10811() {
        return class_2338.method_10092(buf.readLong());
    }

    /** By ordinal, as a varint. */
    public class_2540 method_10817(Enum<?> value) {
        return method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> enumClass) {
        return enumClass.getEnumConstants()[method_10816()];
    }
}
