package com.autonavi.amapauto.business.deviceadapter.dynamicfunction;

/**
 * The life cycle of a dynamically loaded function package, and the app's side that it is handed.
 */
public interface ICommonDynamicFunc {
    boolean startup();

    boolean cleanup();

    void setAutoProxy(IAutoProxy autoProxy);
}
