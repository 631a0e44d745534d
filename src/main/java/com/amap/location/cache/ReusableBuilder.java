/*
 * Gives each encoder one FlatBuffers builder on a heap buffer sized by the subclass, so repeated
 * requests reuse the same storage after reset.
 */
package com.amap.location.cache;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reusable builder
 */
public abstract class ReusableBuilder {

    public SafeFlatBufferBuilder builder;
    public ByteBuffer buffer;

    public ReusableBuilder(int initialSize) {
        buffer = ByteBuffer.allocate(initialSize);
        // FlatBuffers data is little-endian, so the buffer order is set before the builder uses
        // it.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        builder = new SafeFlatBufferBuilder(buffer);
    }

    /**
     * reset builder
     * @return this
     */
    public ReusableBuilder reset() {
        // Re-initialises on the buffer allocated here, dropping all earlier content and offsets.
        builder.init(buffer, FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
        return this;
    }

}
