package com.autonavi.amapauto.jni.protocol.data;

/**
 * A city the engine suggests for a keyword search, with the number of results there.
 */
public class CitysuggestionData {
    public String cityname;
    public int citynum;
}
