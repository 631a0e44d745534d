package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by ProtocolModelUtils.
 */
public class SearchCategoryData {
    public String name;
    public int ctype;
    public String checkedvalue;
    public List<SearchCategoryItemData> itemDataList;
}
