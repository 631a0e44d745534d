package com.amap.location.common.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import unnamed.BinaryUtils;

public class ByteEncoderTest {

    @Test
    public void encodedRecordGunzipsBackToTheRecord() {
        byte[] record = "flatbuffer record".getBytes();
        assertArrayEquals(record, BinaryUtils.gunzip(ByteEncoder.encode(record)));
    }
}
