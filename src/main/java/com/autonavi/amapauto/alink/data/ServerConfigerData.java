package com.autonavi.amapauto.alink.data;

/**
 * Alink data, written to JSON by its serializer.
 */
public class ServerConfigerData extends BaseJsonData {
    public String manufacturer;
    public String productInfo;
    public String integratorId;
    public int osType;
    public String model;
    public String version;
    public int codecWidth;
    public int codecHeight;
    public int frameRate;
    public int dpi;
    public int meidaChannel;
    public int mediaSampleRate;
    public int audioBitDepth_media;
    public int audioIPL_media;
    public int audioNumChannels_navigation;
    public int audioSampleRate_navigation;
    public int audioBitDepth_navigation;
    public int audioIPL_navigation;
    public int audioNumChannels_speech;
    public int audioSampleRate_speech;
    public int audioBitDepth_speech;
    public int audioIPL_speech;
}
