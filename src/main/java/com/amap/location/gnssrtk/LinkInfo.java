package com.amap.location.gnssrtk;

import java.util.ArrayList;
import java.util.List;

/**
 * The road links around the car from the navigation, as points.
 */
public class LinkInfo {
    public List<LinkCoor> linkCoors = new ArrayList<>();
}
