package com.autonavi.amapauto.jni.deviceadapter;

import java.util.List;

/**
 * One question of the device adapter survey that native code shows.
 */
public class DevAdapterQuestion {
    public int id;
    public String title;
    public List<String> listOptions;

    @Override
    public String toString() {
        return "DevAdapterQuestion{id=" + id + ", title=" + title + ", options=" + listOptions + "}";
    }
}
