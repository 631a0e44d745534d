package com.autonavi.amapauto.alink;

import unnamed.Logger;

/**
 * The client when no Alink SDK is present: there is no phone to reach, so each call only logs.
 */
public class EmptyAlientClientImpl implements IAlinkClient {
    public static final String TAG = "EmptyAlientClientImpl";

    @Override
    public void init() {
        Logger.log(TAG, "init: no Alink SDK");
    }

    @Override
    public void uninit() {
        Logger.log(TAG, "uninit");
    }

    @Override
    public void updateProjectionStatus(int status) {
        Logger.log(TAG, "updateProjectionStatus:{?}", status);
    }

    @Override
    public void asyncProbe(String serviceName) {
        Logger.log(TAG, "asyncProbe:{?}", serviceName);
    }

    @Override
    public void initCameraParam(int width, int height) {
        Logger.log(TAG, "initCameraParam:{?}x{?}", width, height);
    }

    @Override
    public void openCamera(int serviceId, int width, int height) {
        Logger.log(TAG, "openCamera:{?}", serviceId);
    }

    @Override
    public void closeCamera() {
        Logger.log(TAG, "closeCamera");
    }
}
