package com.amap.location.common.util;

/**
 * The history cache's name for Codec.
 */
public class CodecUtils extends Codec {
}
