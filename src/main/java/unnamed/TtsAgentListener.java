/*
 * Relays text-to-speech service callbacks to a ScreenEventListener and gives the service a client
 * ID that persists across runs in SharedPreferences. The constructor opens the preferences before
 * calling getClientId, which needs them, and getTimestamp returns that ID.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

public class TtsAgentListener extends TtsAgentListener2.TtsAgentListenerStub {

    public ScreenEventListener client;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public long clientId;


    public TtsAgentListener(ScreenEventListener connectionListener, Context ctx) {
        client = connectionListener;
        prefs = ctx.getSharedPreferences("com.iflytek.tts.setting", Context.MODE_PRIVATE);
        clientId = getClientId();
    }

    @Override
    public void onStatusChanged(boolean ret, int type) {
        if (null != client) {
            client.onStateChanged(ret, type);
        } else {
            Log.i("AgentListener", "onTtsInited, client == null!");
        }

        // On success the agent is marked connected and retrySpeak is called; binding is cleared on
        // both outcomes.
        if (ret) {
            TtsServiceAgent.connected = true;

            TtsServiceAgent.getInstance().retrySpeak();
        }

        TtsServiceAgent.binding = false;
    }

    @Override
    public void onProgress(int startPos, int endPos) {
        client.onSizeChanged(startPos, endPos);
    }

    @Override
    public void onFinished() {
        client.onShow();
    }

    @Override
    public void onPaused() {
        client.onHide();
    }

    @Override
    public void onStarted() {
        client.onRelease();
    }

    @Override
    public long getTimestamp() {
        return clientId;
    }

    public final long getClientId() {

        // Without preferences, a fresh time-based ID is returned and not saved, so it differs for
        // each instance.
        if (null == prefs) {
            Log.i("AgentListener", "getClientId, shared preferences is null!");
            return new Date().getTime();
        } else {
            if (prefs.contains("com.iflytek.tts.setting.clientid")) {
                Log.i("AgentListener", "already has id, using existing one!");
                // The -1 default cannot apply here, because the key's presence was checked first.
                return prefs.getLong("com.iflytek.tts.setting.clientid", -1);
            } else {
                Log.i("AgentListener", "create new id!");

                // The first ID is the current time in milliseconds. apply writes it
                // asynchronously, and later instances read the same value back.
                long id = new Date().getTime();

                editor = prefs.edit();
                editor.putLong("com.iflytek.tts.setting.clientid", id);
                editor.apply();

                return id;
            }
        }
    }
}
