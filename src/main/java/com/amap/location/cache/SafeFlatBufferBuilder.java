/*
 * Extends the FlatBuffers builder so that a failing string encode is logged and replaced by an
 * empty string, and table construction still gets a valid offset.
 */
package com.amap.location.cache;

import com.amap.location.common.log.Logger;
import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

/**
 * A wrapper of FlatBufferBuilder to avoid crash
 */
public class SafeFlatBufferBuilder extends FlatBufferBuilder {

    public SafeFlatBufferBuilder() {
    }

    public SafeFlatBufferBuilder(ByteBuffer byteBuffer) {
        super(byteBuffer);
    }

    @Override
    public int createString(CharSequence cs) {
        try {
            return super.createString(cs);
        } catch (Throwable e) {
            Logger.error(e);
        }
        // Reached only after a caught failure; returns the offset of an empty string.
        return super.createString("");
    }
}
