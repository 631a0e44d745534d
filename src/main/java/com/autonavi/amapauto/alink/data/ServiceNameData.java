package com.autonavi.amapauto.alink.data;

import java.util.List;

/**
 * Alink data, read by AlinkClientManager.
 */
public class ServiceNameData extends BaseJsonData {
    public List<ServerData> servers;
}
