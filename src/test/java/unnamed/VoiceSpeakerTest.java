package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceSpeakerTest {

    /** The voice assistant's TTS service, reached through its binder. */
    static class TtsApp extends ITtsService.TtsServiceStub {
        TtsAgentListener2 callback;
        int voiceLine = -1;
        final List<String> spoken = new ArrayList<>();

        TtsApp() {
            attachInterface(this, "com.iflytek.adapter.ttsservice.aidl.TtsServiceAidl");
        }

        @Override
        public boolean enableCallback(TtsAgentListener2 listener, int value) {
            callback = listener;
            voiceLine = value;
            return true;
        }

        @Override
        public int removeCallback(TtsAgentListener2 listener) {
            return 0;
        }

        @Override
        public int sendCommand(TtsAgentListener2 listener, String command) {
            spoken.add(command);
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void textAskedBeforeTheServiceIsReadyIsSpokenOnceItIs() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.iflytek.speech";
        info.serviceInfo.name = "com.iflytek.speech.TtsService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.iflytek.adapter.ttsservice.TtsService"), info);
        TtsApp tts = new TtsApp();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.iflytek.speech", "com.iflytek.speech.TtsService"), tts);

        VoiceSpeaker.getInstance().init();
        VoiceSpeaker.getInstance().speak("前方拥堵");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tts.voiceLine);
        assertEquals(0, tts.spoken.size());

        tts.callback.onStatusChanged(true, 0);
        VoiceSpeaker.getInstance().speak("已为您重新规划路线");
        assertEquals(Arrays.asList("前方拥堵", "已为您重新规划路线"), tts.spoken);
    }
}
