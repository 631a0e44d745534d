package com.autonavi.amapauto.widget.jni;

/**
 * One stretch of a commute route's traffic, as the engine reports it with the commute info.
 */
public class TrafficEarthWorm {
}
