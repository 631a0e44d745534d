package com.autonavi.amapauto.business.deviceadapter.dynamicfunction;

import java.util.List;

/**
 * The vehicle functions that a dynamically loaded function package offers.
 */
public interface IVehicleDynamicFunc {
    int getHeadLampsOn();

    List<String> getUsbUpdataPath();
}
