package com.autonavi.amapauto.alink;

/**
 * The phone link client: the Alink SDK's implementation (com.autonavi.amapauto.business
 * .SDKAlinkClientImpl) when the SDK is present, EmptyAlientClientImpl when it is not.
 */
public interface IAlinkClient {
    void init();

    void uninit();

    void updateProjectionStatus(int status);

    void asyncProbe(String serviceName);

    void initCameraParam(int width, int height);

    void openCamera(int serviceId, int width, int height);

    void closeCamera();
}
