package com.autonavi.amapauto.alink;

import com.autonavi.amapauto.alink.data.EventReceivedData;

/**
 * Told of each event that the Alink client reports to AlinkClientManager.
 */
public interface IAlinkEventListener {
    void onEventReceived(EventReceivedData eventReceivedData);
}
