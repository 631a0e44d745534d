/*
 * Lets audio-focus requests through only while a TTS flag is on, and broadcast intents switch that
 * flag. Only the navigation MESSAGE action with CODE 304 changes it: DATA 0 turns it off and DATA
 * 1 turns it on. A missing bundle, other codes or other DATA values leave it as it is. The flag
 * starts true, so requests pass until a message turns it off.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

public class TtsAwareAudioFocus extends AfterAssembleDelegateImpl {
    public boolean ttsEnabled = true;

    public TtsAwareAudioFocus() {
    }

    /**
     * Listens for the navigation message intent to track whether TTS is enabled.
     */
    @Override
    public void handleIntent(Context context, Intent intent) {
        if (intent != null && "svautomotive.3partymanager.navigation.MESSAGE".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            int mCode = bundle.getInt("CODE");
            if (mCode == 304) {
                // Bundle.getInt returns 0 for an absent key, so a CODE 304 message without DATA
                // turns TTS off.
                int mData = bundle.getInt("DATA");
                if (mData == 0) {
                    this.ttsEnabled = false;
                } else {
                    if (1 == mData) {
                        this.ttsEnabled = true;
                    }

                }
            }
        }

    }

    @Override
    public int requestAudioFocus(int audioFocusCode, int streamType, int duration, AudioManager.OnAudioFocusChangeListener listener) {
        Logger.log(this.logTag, "Desay request focus,mTtsEnabled {?}", new Object[]{this.ttsEnabled});
        // While off, the request is answered with 0, the value of
        // AudioManager.AUDIOFOCUS_REQUEST_FAILED, and the superclass is never asked.
        return this.ttsEnabled ? super.requestAudioFocus(audioFocusCode, streamType, duration, listener) : 0;
    }
}
