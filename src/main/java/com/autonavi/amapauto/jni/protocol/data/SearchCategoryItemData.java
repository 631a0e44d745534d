package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by ProtocolModelUtils.
 */
public class SearchCategoryItemData {
    public String name;
    public String value;
    public List<SearchCategoryItemData> itemDataList;
}
