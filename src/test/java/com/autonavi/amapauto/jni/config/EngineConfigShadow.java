package com.autonavi.amapauto.jni.config;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's adapter configuration for tests: the values that the car's adapter file would give
 * the engine, set by each test; keys it does not set read as off.
 */
@Implements(AndroidAdapterConfiger.class)
public class EngineConfigShadow {
    public static final Map<Integer, Object> values = new HashMap<>();

    @Implementation
    public static boolean nativeGetBooleanValue(int key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    @Implementation
    public static int nativeGetIntValue(int key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
