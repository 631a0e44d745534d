package com.autonavi.amapauto.protocol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.CarLocationInfo;
import com.autonavi.amapauto.jni.protocol.data.ExtScreenControlData;
import com.autonavi.amapauto.jni.protocol.data.IntervalCameraData;
import com.autonavi.amapauto.jni.protocol.data.MidPoiData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.base.ProtocolModel;
import com.autonavi.amapauto.protocol.model.client.ReqActivateStatusModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenTypeModel;
import com.autonavi.amapauto.protocol.model.client.common.ProtocolVersionModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolAutoStatusModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.ReqSend2carInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudArrivePointOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudGuideLineOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspArHudTBTInfoOutputModel;
import com.autonavi.amapauto.protocol.model.service.RspAvoidJamOperateStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspCameraSpeedInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspMapOperateResultModel;
import com.autonavi.amapauto.protocol.model.service.RspMidPOIsInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.RspMultiScreenStatusModel;
import com.autonavi.amapauto.protocol.model.service.RspPOIInfoShareModel;
import com.autonavi.amapauto.protocol.model.service.RspReturnStatesofClearHistoryRecordModel;
import com.autonavi.amapauto.protocol.model.service.RspSendDesInfoLastMileModel;
import com.autonavi.amapauto.protocol.model.service.RspSlopeAndRollAngleInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspSoftwareInfoNotifyModel;
import com.autonavi.amapauto.user.AndroidUserControl;
import com.autonavi.amapauto.user.Send2CarMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.AutoBackgroundWorker;
import unnamed.AutoGetter;
import unnamed.AutoVersion;
import unnamed.CounterHolder;
import unnamed.JniContext;
import unnamed.ProtocolAidlInterface;
import unnamed.ProtocolCallBackInterface;
import unnamed.ProtocolTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProtocolServiceTest {
    /** A client app's callback, as it registers it over the binder: it keeps what the service sends. */
    static class ClientCallback extends ProtocolCallBackInterface.Stub {
        final BlockingQueue<ProtocolModel> results = new LinkedBlockingQueue<>();
        final BlockingQueue<ProtocolModel> notices = new LinkedBlockingQueue<>();
        final BlockingQueue<ProtocolErrorModel> errors = new LinkedBlockingQueue<>();

        @Override public void onPayloadChanged(String payload) { }
        @Override public void onPayloadReceived(String payload) { }
        @Override public void onProtocolError(ProtocolErrorModel model) { errors.add(model); }
        @Override public void onProtocolNotify(ProtocolModel model) { notices.add(model); }
        @Override public void onProtocolResult(ProtocolModel model) { results.add(model); }
    }

    /** Binds the service as the client app com.client.app does, through the binder's parcels, and registers its callback. */
    static ProtocolAidlInterface bind(ClientCallback callback) throws Exception {
        ProtocolService service = Robolectric.setupService(ProtocolService.class);
        ProtocolAidlInterface api = new ProtocolAidlInterface.Stub.Proxy(service.onBind(new Intent()));
        api.registerCallback("com.client.app", callback);
        return api;
    }

    static ProtocolModel<ProtocolBaseModel> from(ProtocolBaseModel request) {
        request.setPackageName("com.client.app");
        ProtocolModel<ProtocolBaseModel> model = new ProtocolModel<>();
        model.setData(request);
        return model;
    }

    /** The version handshake (99999) goes in through the binder's parcels and its reply comes back to the caller's callback. */
    @Test
    public void modelRequestIsAnsweredThroughTheCallerCallback() throws Exception {
        ClientCallback callback = new ClientCallback();

        assertEquals(0, bind(callback).processModel(from(new ProtocolVersionModel("1.0.0", null))));

        ProtocolVersionModel reply = (ProtocolVersionModel) callback.results.poll(5, TimeUnit.SECONDS).getData();
        assertEquals("4.0.0.20200410", reply.getVersionName());
        assertEquals("com.client.app", reply.getPackageName());
    }

    /** A client's synchronous request (sendModel) gets back what the data getter it set answers. */
    @Test
    public void syncRequestReturnsTheGetterAnswer() throws Exception {
        ProtocolAidlInterface api = bind(new ClientCallback());
        api.setConfigListener(new AutoGetter.Stub() {
            @Override public ProtocolModel getSystemData(ProtocolModel request) {
                // Answers the version request only: the manager keeps this getter for later tests' system data requests.
                return request.getData() instanceof ProtocolVersionModel ? from(new ProtocolVersionModel("2.0.0", null)) : null;
            }
            @Override public void sendDataToSystem(ProtocolModel model) { }
        });

        ProtocolModel reply = api.sendModel(from(new ProtocolVersionModel("1.0.0", null)));

        assertEquals("2.0.0", ((ProtocolVersionModel) reply.getData()).getVersionName());
    }

    /** A status the engine sends (AndroidProtocolExe.dispatchAutoStatus) reaches every registered client as a notice. */
    @Test
    public void engineStatusReachesTheRegisteredClientAsNotice() throws Exception {
        ClientCallback callback = new ClientCallback();
        bind(callback);

        AndroidProtocolExe.dispatchAutoStatus(8);

        // Other notices may come first; status 8 goes out as the protocol's 16.
        for (ProtocolModel notice = null; !(notice != null && notice.getData() instanceof ProtocolAutoStatusModel
                && ((ProtocolAutoStatusModel) notice.getData()).getAutoStatus() == 16); ) {
            notice = callback.notices.poll(5, TimeUnit.SECONDS);
            assertNotNull(notice);
        }
    }

    /** The engine's avoid-jam notice (AndroidProtocolExe.jniAvoidJamOperateStatus) reaches the client with the engine's value. */
    @Test
    public void engineAvoidJamStatusReachesTheClientWithItsValue() throws Exception {
        ClientCallback callback = new ClientCallback();
        bind(callback);

        for (boolean avoid : new boolean[] {true, false}) {
            AndroidProtocolExe.jniAvoidJamOperateStatus(avoid);
            ProtocolModel notice;
            do {
                notice = callback.notices.poll(5, TimeUnit.SECONDS);
                assertNotNull(notice);
            } while (!(notice.getData() instanceof RspAvoidJamOperateStatusModel));
            assertEquals(avoid, ((RspAvoidJamOperateStatusModel) notice.getData()).getAvoidTrafficJamControl());
        }
    }

    static PoiData poi(String name, double latitude, double longitude) {
        PoiData poi = new PoiData();
        poi.name = name;
        poi.latitude = latitude;
        poi.longitude = longitude;
        return poi;
    }

    /** Polls the client's notices until a model of each expected class has come, in any order, and gives them by class. */
    static Map<Class<?>, ProtocolBaseModel> awaitModels(ClientCallback callback, List<Class<?>> expected) throws InterruptedException {
        Map<Class<?>, ProtocolBaseModel> got = new HashMap<>();
        while (!got.keySet().containsAll(expected)) {
            ProtocolModel notice = callback.notices.poll(5, TimeUnit.SECONDS);
            assertNotNull(notice);
            got.put(notice.getData().getClass(), (ProtocolBaseModel) notice.getData());
        }
        return got;
    }

    /** The engine's other notices (AndroidProtocolExe's entry points) reach the client with the engine's values. */
    @Test
    public void engineNoticesReachTheClientWithTheirValues() throws Exception {
        ClientCallback callback = new ClientCallback();
        bind(callback);

        AndroidProtocolExe.jniSendViewControlStatus(3, true);
        AndroidProtocolExe.jniSendFactoryDataClearResult(7);
        CarLocationInfo location = new CarLocationInfo();
        location.slopeValue = 3.5f;
        location.rollValue = -1.25f;
        AndroidProtocolExe.sendCarLocationInfo(location);
        ExtScreenControlData screen = new ExtScreenControlData();
        screen.windowId = 2;
        screen.viewMode = 1;
        screen.level = 15;
        AndroidProtocolExe.jniSendExtScreenStatus(screen);
        IntervalCameraData camera = new IntervalCameraData();
        camera.intervalDistance = 8000;
        camera.limitSpeed = 100;
        camera.averageSpeed = 92;
        AndroidProtocolExe.jniSendIntervalCameraInfo(camera);
        AndroidProtocolExe.sendLastMile(30.25, 120.15, "West Gate", "1 Lake Road");
        MidPoiData via = new MidPoiData();
        via.setMidPoiList(new ArrayList<>(List.of(poi("Via A", 30.3, 120.3))));
        AndroidProtocolExe.jniSendMidPoiInfo(via);
        AndroidProtocolExe.jniDispatchPoiInfo(poi("Shared Cafe", 30.4, 120.4));

        // Each notice's model by its class; they may come in any order, and other notices (the zoom result of type 3) come too.
        List<Class<?>> expected = List.of(RspMapOperateResultModel.class, RspReturnStatesofClearHistoryRecordModel.class,
                RspSlopeAndRollAngleInfoModel.class, RspMultiScreenStatusModel.class, RspCameraSpeedInfoModel.class,
                RspSendDesInfoLastMileModel.class, RspMidPOIsInfoNotifyModel.class, RspPOIInfoShareModel.class);
        Map<Class<?>, ProtocolBaseModel> got = awaitModels(callback, expected);
        RspMapOperateResultModel operate = (RspMapOperateResultModel) got.get(RspMapOperateResultModel.class);
        assertEquals(3, operate.getOperateType());
        assertTrue(operate.getIsSuccess());
        assertEquals(7, ((RspReturnStatesofClearHistoryRecordModel) got.get(RspReturnStatesofClearHistoryRecordModel.class)).getClearHistoryResultCode());
        assertEquals("{\"slopeValid\":0,\"slopeValue\":3.5,\"rollValue\":-1.25,\"rollValid\":0}",
                ((RspSlopeAndRollAngleInfoModel) got.get(RspSlopeAndRollAngleInfoModel.class)).getLocationInfo());
        RspMultiScreenStatusModel screenModel = (RspMultiScreenStatusModel) got.get(RspMultiScreenStatusModel.class);
        assertEquals(2, screenModel.getExternalEngineId());
        assertEquals(1, screenModel.getExternalMapMode());
        assertEquals(15, screenModel.getExternalMapLevel());
        RspCameraSpeedInfoModel cameraModel = (RspCameraSpeedInfoModel) got.get(RspCameraSpeedInfoModel.class);
        assertEquals(8000, cameraModel.getIntervalDistance());
        assertEquals(100, cameraModel.getLimitedSpeed());
        assertEquals(92, cameraModel.getAverageSpeed());
        RspSendDesInfoLastMileModel lastMile = (RspSendDesInfoLastMileModel) got.get(RspSendDesInfoLastMileModel.class);
        assertEquals(30.25, lastMile.getEntryLat(), 0);
        assertEquals(120.15, lastMile.getEntryLon(), 0);
        assertEquals("West Gate", lastMile.getName());
        RspMidPOIsInfoNotifyModel mid = (RspMidPOIsInfoNotifyModel) got.get(RspMidPOIsInfoNotifyModel.class);
        assertEquals(1, mid.getViaPoisSize());
        assertEquals("Via A", mid.getViaPois().get(0).getName());
        assertEquals(30.3, mid.getViaPois().get(0).getLatitude(), 0);
        RspPOIInfoShareModel shared = (RspPOIInfoShareModel) got.get(RspPOIInfoShareModel.class);
        assertEquals("Shared Cafe", shared.getPoiName());
        assertEquals(30.4, shared.getLatitude(), 0);
        assertEquals(120.4, shared.getLongitude(), 0);
    }

    /** The engine's software version and AR-HUD notices reach the client with the engine's values. */
    @Test
    public void engineVersionAndArHudNoticesReachTheClientWithTheirValues() throws Exception {
        ClientCallback callback = new ClientCallback();
        bind(callback);

        // (a) Software version (80070): the data version and build given, and the app version the engine recorded.
        JniContext.getInstance().setAppVersion("9.1.0.600222");
        AndroidProtocolExe.sendVersionInfo("D-20261201", "C04010001113");
        RspSoftwareInfoNotifyModel software = (RspSoftwareInfoNotifyModel) awaitModels(callback,
                List.of(RspSoftwareInfoNotifyModel.class)).get(RspSoftwareInfoNotifyModel.class);
        assertEquals("D-20261201", software.getDataVer());
        assertEquals("9.1.0.600222", software.getVersionNum());
        assertEquals("C04010001113", software.getChannelNum());

        // (b) AR-HUD guide line (80177) and TBT (80176), as the engine dispatches them; they may come in either order.
        AndroidProtocolExe.sendJsonAsync(ProtocolTestSupport.engineMessage("dispatch", 80177,
                "{\"data\":{\"guideLineExist\":1,\"guideLinePointList\":"
                + "[{\"guideLinePointX\":1.5,\"guideLinePointY\":2.5,\"guideLinePointZ\":0}]}}"));
        AndroidProtocolExe.sendJsonAsync(ProtocolTestSupport.engineMessage("dispatch", 80176, "{\"data\":{\"tbtExist\":1}}"));
        Map<Class<?>, ProtocolBaseModel> arHud = awaitModels(callback,
                List.of(RspArHudGuideLineOutputModel.class, RspArHudTBTInfoOutputModel.class));
        RspArHudGuideLineOutputModel guideLine = (RspArHudGuideLineOutputModel) arHud.get(RspArHudGuideLineOutputModel.class);
        assertEquals(1, guideLine.getGuideLineExist());
        assertEquals(1, guideLine.getGuideLinePointList().size());
        assertEquals(1.5, guideLine.getGuideLinePointList().get(0).getGuideLinePointX(), 0);
        assertEquals(2.5, guideLine.getGuideLinePointList().get(0).getGuideLinePointY(), 0);
        assertEquals(0, guideLine.getGuideLinePointList().get(0).getGuideLinePointZ(), 0);
        assertEquals(1, ((RspArHudTBTInfoOutputModel) arHud.get(RspArHudTBTInfoOutputModel.class)).getTbtExist());

        // (c) AR-HUD arrive point (80178): the engine's holder carries the via point type.
        CounterHolder arrive = new CounterHolder();
        arrive.count = 2;
        AndroidProtocolExe.jniSendArHudArrivePoint(arrive);
        assertEquals(2, ((RspArHudArrivePointOutputModel) awaitModels(callback, List.of(RspArHudArrivePointOutputModel.class))
                .get(RspArHudArrivePointOutputModel.class)).viaPointType);
    }

    /** When the engine answers a request with a failure code, the caller gets that code as a protocol error. */
    @Test
    public void engineFailureReachesTheCallerAsError() throws Exception {
        ClientCallback callback = new ClientCallback();

        bind(callback).processModel(from(new ReqActivateStatusModel()));
        ProtocolTestSupport.engineAnswers(10001, "{}");

        ProtocolErrorModel error = callback.errors.poll(5, TimeUnit.SECONDS);
        assertEquals(10001, error.getErrorCode());
        assertEquals(80067, error.getProtocolID());
    }

    /** The engine's external-screen cross type setting (the call before version 500): keeps what it is given. */
    @Implements(AndroidProtocolExe.class)
    public static class CrossTypeShadow {
        static final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

        @Implementation
        protected static void setExternalScreenCrossType(int engineId, int crossType, boolean crossControl) {
            calls.add(engineId + "," + crossType + "," + crossControl);
        }
    }

    /** On a version before 500, a client's external-screen cross type request (80102) reaches the engine with its values. */
    @Test
    @Config(shadows = CrossTypeShadow.class)
    public void expansionScreenTypeReachesTheEngineBefore500() throws Exception {
        int version = AutoVersion.majorVersion;
        AutoVersion.majorVersion = 460;
        try {
            ReqSetExpansionScreenTypeModel request = new ReqSetExpansionScreenTypeModel();
            request.setExternalEngineId(2);
            request.setExternalCrossType(1);
            request.setExternalCrossControl(true);
            bind(new ClientCallback()).processModel(from(request));
            AndroidProtocolExe.sendAutoStatus(1, 0); // the engine has loaded: the waiting request is carried out

            assertEquals("2,1,true", CrossTypeShadow.calls.poll(5, TimeUnit.SECONDS));
        } finally {
            AutoVersion.majorVersion = version;
            AutoBackgroundWorker.getInstance().workFinished = false; // as in the next process
        }
    }

    /** A place sent to the car (AndroidUserControl.systemShowSend2Car) reaches the client with its name and position. */
    @Test
    public void send2CarReachesTheClientWithItsPlace() throws Exception {
        ClientCallback callback = new ClientCallback();
        bind(callback);

        Send2CarMessage message = new Send2CarMessage();
        message.name = "West Lake";
        message.lat = 30.25;
        message.lon = 120.15;
        message.poiType = 3;
        AndroidUserControl.systemShowSend2Car(message);

        ReqSend2carInfoModel place = (ReqSend2carInfoModel) awaitModels(callback, List.of(ReqSend2carInfoModel.class))
                .get(ReqSend2carInfoModel.class);
        assertEquals("收到位置West Lake", place.getSend2carData());
        assertEquals(30.25, place.getDlat(), 0);
        assertEquals(120.15, place.getDlon(), 0);
        assertEquals("3", place.getPoitype());
    }
}
