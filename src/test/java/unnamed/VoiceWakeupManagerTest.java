package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.vr.KeyWords;
import com.autonavi.amapauto.vr.WakeUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceWakeupManagerTest.ShadowWakeUp.class)
public class VoiceWakeupManagerTest {

    /** Records what the wake-up hands back to the engine. */
    @Implements(WakeUp.class)
    public static class ShadowWakeUp {
        static final List<int[]> results = new ArrayList<>();

        @Implementation
        protected static void wakeUpResult(int type, int result) {
            results.add(new int[]{type, result});
        }
    }

    /** The voice assistant's wake-word engine, reached through its binder. */
    static class WakeWordEngine extends CustomMvwService.Stub {
        List<String> words;
        CustomMvwListener listener;
        String stoppedClient;

        WakeWordEngine() {
            attachInterface(this, "com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlService");
        }

        @Override
        public int startTask(String clientId, List<String> words, boolean foreground, String packageName, CustomMvwListener listener) {
            this.words = words;
            this.listener = listener;
            return 0;
        }

        @Override
        public int startTaskWithoutTag(String clientId, List<String> words, boolean foreground, CustomMvwListener listener) {
            return 1;
        }

        @Override
        public int query(String clientId) {
            stoppedClient = clientId;
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Binds a wake-word engine; the engine starts the wake-up listening (auto status 312) for two words. */
    private static WakeWordEngine listeningEngine() {
        WakeWordEngine engine = new WakeWordEngine();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.iflytek.cutefly.speechclient", "com.iflytek.CustomMVWService"), engine);
        AndroidProtocolExe.sendAutoStatus(312, 0);
        shadowOf(Looper.getMainLooper()).idle();
        KeyWords keyWords = new KeyWords();
        keyWords.keywords = Arrays.asList("回家", "去公司");
        WakeUp.startWakeUp(keyWords, 2);
        return engine;
    }

    @Test
    public void engineWakeWordsAreHeardAndTheHeardOneGoesBack() {
        // The engine starts the wake-up listening (auto status 312) and stops it (313).
        WakeWordEngine engine = listeningEngine();
        assertEquals(Arrays.asList("回家", "去公司"), engine.words);

        engine.listener.onPosition(1, 90);
        assertArrayEquals(new int[]{2, 1}, ShadowWakeUp.results.get(0));
        AndroidProtocolExe.sendAutoStatus(313, 0);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), engine.stoppedClient);
    }

    @Test
    public void aWakeWordHeardAfterListeningStoppedIsNotPassedOn() {
        // The wake-word session is kept for the process; this test binds its own engine.
        ReflectionHelpers.setStaticField(CustomMvwSession.class, "instance", null);
        WakeWordEngine engine = listeningEngine();
        AndroidProtocolExe.sendAutoStatus(313, 0);

        int passedOn = ShadowWakeUp.results.size();
        engine.listener.onPosition(0, 90);
        assertEquals(passedOn, ShadowWakeUp.results.size());
        ReflectionHelpers.setStaticField(CustomMvwSession.class, "instance", null);
    }
}
