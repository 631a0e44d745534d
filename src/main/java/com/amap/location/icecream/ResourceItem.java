package com.amap.location.icecream;

/**
 * One downloadable resource of the plugin config: file name, md5, url, mc, version, and whether it
 * is a native library (so) rather than a zip of resources.
 */
public class ResourceItem {
    public String name;
    public String md5;
    public String url;
    public String mc;
    public int version;
    public boolean so;
}
