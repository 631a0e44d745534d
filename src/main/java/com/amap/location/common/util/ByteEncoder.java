package com.amap.location.common.util;

import unnamed.BinaryUtils;

/**
 * Compresses a request body or a record (gzip) before it is sent or put into Base64.
 */
public class ByteEncoder {
    public static byte[] encode(byte[] data) {
        return BinaryUtils.gzip(data);
    }
}
