/*
 * Holds three static callback slots and forwards each jni-prefixed call to the one registered for
 * it. Survey and popup calls go to the survey interface, the apply notification goes to the
 * apply-notify interface, and the adaptive-device query goes to the state-request interface. A
 * call reaches a receiver only after the matching setter has run. Until then, or after a setter is
 * passed null, notifications are only logged, and queries return false or null. Each setter
 * replaces any earlier registration, so each slot has one receiver at a time.
 */
package com.autonavi.amapauto.jni.deviceadapter;

import unnamed.Logger;

public class DeviceAdapterNative {
    /**
     * Read by the popup-result, survey-result, survey-request and popup-info methods; in the shown
     * code only its setter writes it.
     */
    public static SurveyInterface sSurveyInterface;
    public static ApplyNotifyInterface sApplyNotifyInterface;
    public static AdapterStateRequestInterface sAdapterStateRequestInterface;

    public static final String TAG = "DeviceAdapterNative";



    public static void setDeviceAdapterSurveyInterface(SurveyInterface surveyInterface) {
        sSurveyInterface = surveyInterface;
    }

    public static void setApplyDeviceAdapterNotifyInterface(ApplyNotifyInterface applyNotifyInterface) {
        sApplyNotifyInterface = applyNotifyInterface;
    }

    public static void setAdapterStateRequestInterface(AdapterStateRequestInterface adapterStateRequestInterface) {
        sAdapterStateRequestInterface = adapterStateRequestInterface;
    }

    public static void jniNotifyDevAdapterPopupOperationResult(int result) {
        Logger.debug(TAG, "notifyDevAdapterPopupOperationResult, result:{?}", result);
        if(null != sSurveyInterface){
            sSurveyInterface.onPopupOperationResult(result);
        }
    }

    /**
     * The result and its answer list must be non-null, because both are dereferenced before the
     * interface check. Every answer is logged even when no survey interface is registered.
     */
    public static void jniNotifyDevAdapterSurveyResult(DevAdapterSurveyResult devAdapterSurveyResult) {
        Logger.debug(TAG, "notifyDevAdapterSurveyResult, resultType:{?}", devAdapterSurveyResult.resultType);
        Logger.debug(TAG, "notifyDevAdapterSurveyResult, contact:{?}", devAdapterSurveyResult.contact);

        for(DevAdapterAnswer ans: devAdapterSurveyResult.listAnswers){
            Logger.debug(TAG, "id:{?}, choice:{?}", ans.id, ans.optionsIndex);
        }

        if(null != sSurveyInterface){
            sSurveyInterface.onSurveyResult(devAdapterSurveyResult);
        }


    }

    public static boolean jniIsAdaptiveDevice() {
        Logger.debug(TAG, "jniIsAdaptiveDevice");

        if(null != sAdapterStateRequestInterface){
            return sAdapterStateRequestInterface.isAdaptiveDevice();
        }

        // With no state-request interface registered, the device is reported as not adaptive.
        return false;
    }

    public static DevAdapterSurvey jniReqDevAdapterSurvey(){
        Logger.debug(TAG, "reqDevAdapterSurvey");
        if(null != sSurveyInterface){
          return sSurveyInterface.requestSurvey();
        }
        // Null here looks the same to the caller as a registered interface that returns null.
        return null;
    }

    public static DevAdapterPopupInfo jniReqDevAdapterPopupInfo(){
        Logger.debug(TAG, "reqDevAdapterPopupInfo");

        if(null != sSurveyInterface){
           return sSurveyInterface.requestPopupInfo();
        }

        return null;
    }

    public static void jniApplyDeviceAdapterNotify(int type){
        Logger.debug(TAG, "jniApplyDeviceAdapterNotify, type:{?}", type);
        if(null != sApplyNotifyInterface){
            sApplyNotifyInterface.onApplyDeviceAdapterNotify(type);
        }
    }

    public interface SurveyInterface{
        public void onPopupOperationResult(int result);

        public void onSurveyResult(DevAdapterSurveyResult devAdapterSurveyResult);

        public DevAdapterSurvey requestSurvey();

        public DevAdapterPopupInfo requestPopupInfo();
    }

    public interface ApplyNotifyInterface{

        public void onApplyDeviceAdapterNotify(int type);
    }

    public interface AdapterStateRequestInterface{

        public boolean isAdaptiveDevice();
    }

}
