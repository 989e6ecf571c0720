// Stand-in for Minecraft 1.21.1's RegistryByteBuf: big-endian bytes, written and read in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * Fixed at 1024 bytes, unlike Netty buffers, which grow as written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeInt(int value) { bytes.putInt(value); }

    public void writeDouble(double value) { bytes.putDouble(value); }

    public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }

    public int readInt() { readIndex += 4; return bytes.getInt(readIndex - 4); }

    public double readDouble() { readIndex += 8; return bytes.getDouble(readIndex - 8); }

    public boolean readBoolean() { return bytes.get(readIndex++) != 0; }

    public int readableBytes() { return bytes.position() - readIndex; }
}
