package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by NavDestinationMemory.
 */
public class IconParameter {
}
