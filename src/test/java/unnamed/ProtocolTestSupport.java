package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.JsonResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

/** The protocol tests' side of the engine and of the client apps. */
public final class ProtocolTestSupport {
    /** A message as the engine hands it to the Java side (AndroidProtocolExe.sendJsonAsync). */
    public static JsonParam engineMessage(String messageType, int protocolId, String jsonData) {
        JsonParam param = new JsonParam();
        param.jsonHeader = new JsonHeader();
        param.jsonHeader.messageType = messageType;
        param.jsonHeader.protocolId = protocolId;
        param.jsonData = jsonData;
        return param;
    }

    /** Plays the engine: answers the newest request that waits for it, as the engine calls back through sendJsonAsync. */
    public static void engineAnswers(int resultCode, String json) {
        JsonParam answer = new JsonParam();
        answer.requestId = Collections.max(NewProtocolManager.getInstance().callActionMap.keySet());
        answer.jsonHeader = new JsonHeader();
        answer.jsonHeader.messageType = "response";
        answer.jsonResult = new JsonResult();
        answer.jsonResult.resultCode = resultCode;
        answer.jsonData = json;
        AndroidProtocolExe.sendJsonAsync(answer);
    }

    /** Waits for a broadcast of the given action and key type that also matches, as the connections send them from their own threads. */
    public static Intent awaitBroadcast(String action, int keyType, Predicate<Intent> matches) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // A copy: the connections add to the list from their own threads meanwhile.
            for (Intent intent : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
                if (intent != null && action.equals(intent.getAction()) && intent.getIntExtra("KEY_TYPE", 0) == keyType && matches.test(intent)) {
                    return intent;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + action + " broadcast of type " + keyType);
    }
}
