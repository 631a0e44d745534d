package com.autonavi.amapauto.alink.data;

/**
 * Alink data, read by AlinkClientManager and AlinkTest.
 */
public class EventReceivedData extends BaseJsonData {
    public int event;
    public int status;
    public ServiceNameData names;
}
