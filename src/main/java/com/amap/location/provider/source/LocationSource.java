package com.amap.location.provider.source;

/**
 * A source of locations whose recent results a LocationBuffer holds.
 */
public interface LocationSource {
}
