package com.autonavi.amapauto.offline.model;

/**
 * One storage volume as the engine sees it. Sizes are in KB. isExternalCard is 0 for internal
 * storage, 1 for a USB disk or SD card, and 2 for the map data volume.
 */
public class StorageInfo {
    public String path;
    public int isExternalCard;
    public long totalSize;
    public long usedSize;
    public long availableSize;

    public StorageInfo() {
    }

    public StorageInfo(int isExternalCard, String path) {
        this.isExternalCard = isExternalCard;
        this.path = path;
    }
}
