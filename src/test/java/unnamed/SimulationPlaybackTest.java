package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspActivateStatusModel;
import com.autonavi.amapauto.protocol.service.ProtocolService;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine plays back protocol samples collected from client apps (jniALSimulatePlayback): type 1 model, 2 JSON, 3 broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SimulationPlaybackTest {
    static String collected(String sample) {
        return Base64.encodeToString(sample.getBytes(), Base64.NO_WRAP);
    }

    /** A broadcast sample goes to the app's own receiver as the client sent it, typed; truck parameters (60071) too. */
    @Test
    public void broadcastSampleIsReplayedToTheApp() throws Exception {
        AndroidProtocolExe.jniALSimulatePlayback(3, collected("KEY_TYPE:60071, carType:2, carPlateNumber:A1"), "60071", "202012101229");

        Intent replayed = ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_RECV", 60071, intent -> true);
        assertEquals("ALSelf", replayed.getStringExtra("SIMULATE_SOURCE"));
        assertEquals(2, replayed.getIntExtra("carType", -1));
        assertEquals("A1", replayed.getStringExtra("carPlateNumber"));
    }

    /** The id comes from the sample itself: a placeholder id passed alongside does not stop the replay. */
    @Test
    public void broadcastSampleWithAPlaceholderIdIsReplayed() throws Exception {
        AndroidProtocolExe.jniALSimulatePlayback(3, collected("KEY_TYPE:60071, carType:2"), "", "202012101229");

        assertEquals(2, ProtocolTestSupport.awaitBroadcast("AUTONAVI_STANDARD_BROADCAST_RECV", 60071, intent -> true).getIntExtra("carType", -1));
    }

    /** With protocol debugging on (galtest.prop), a JSON sample is checked against its model's rules: a key in the wrong letter case is reported. */
    @Test
    public void jsonSampleIsCheckedAgainstItsModelRules() throws Exception {
        File galtest = new File(PathUtil.getRootPath(), "galtest.prop");
        galtest.getParentFile().mkdirs();
        try (FileWriter prop = new FileWriter(galtest)) {
            prop.write("protocol_debug=true\n");
        }
        try {
            assertTrue(ProtocolTestConfig.loadTestProperties());
            AndroidProtocolExe.jniALSimulatePlayback(2, "{\"protocolId\":80104,\"data\":{\"CarPlateNumber\":\"A1\"}}", "80104", "1");

            AidlJsonSimulator simulator = (AidlJsonSimulator) SimulationPlayer.getInstance().jsonSimulator;
            ParamError error = ((ProtocolParamChecker) simulator.simulator).assertModelList.get(0);
            assertEquals("carPlateNumber", error.getField());
            assertEquals(0, error.getType());
        } finally {
            galtest.delete();
            ProtocolTestConfig.propTestGal = null;
        }
    }

    /** A model sample goes out through the app's own protocol service as a client would send it, after the version handshake, and its reply comes back. */
    @Test
    public void modelSampleIsSentThroughTheProtocolService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProtocolService service = Robolectric.setupService(ProtocolService.class);
        Intent bind = new Intent("com.autonavi.amapauto.protocolService").setComponent(new ComponentName(app, ProtocolService.class));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        BlockingQueue<ProtocolBaseModel> results = new LinkedBlockingQueue<>();
        AidlModelSimulator simulator = new AidlModelSimulator();
        simulator.resultListener = new ProtocolCallback() {
            @Override public void onSuccess(ProtocolBaseModel resultModel) { results.add(resultModel); }
            @Override public void onFail(ProtocolErrorModel errorModel) { results.add(errorModel); }
            @Override public void onJsonResult(JSONObject jsonObject) { }
        };
        SimulationPlayer.getInstance().modelSimulator = simulator;
        try {
            int waiting = NewProtocolManager.getInstance().callActionMap.size();
            AndroidProtocolExe.jniALSimulatePlayback(1, "{}", "80067", "1");
            for (int i = 0; i < 100 && NewProtocolManager.getInstance().callActionMap.size() == waiting; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            ProtocolTestSupport.engineAnswers(10000, "{\"data\":{\"activateState\":1}}");

            RspActivateStatusModel reply = (RspActivateStatusModel) results.poll(5, TimeUnit.SECONDS);
            assertEquals(1, reply.getActivateState());
        } finally {
            SimulationPlayer.getInstance().modelSimulator = null;
        }
    }
}
