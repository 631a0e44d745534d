package com.amap.location.sdk.fusion.interfaces;

/**
 * Satellite summary callbacks from LocationManagerProxy.
 */
public interface LocationSatelliteListener {

    void onStarted();

    void onStopped();

    void onFirstFix(int timeToFirstFix);

    /**
     * fixSateSum satellites used in the fix out of sateSum seen; maxCnr is the strongest carrier to
     * noise density in dB-Hz.
     */
    void onSatelliteChanged(int fixSateSum, int sateSum, float maxCnr);
}
