/*
 * Lazily created process-wide singleton. isAvailable returns WifiDirectServerHelper's unInit
 * result, and SpeechCallback declares callbacks for state, playlist, progress, errors and voice
 * settings.
 */
package unnamed;

import java.util.List;

public class SpeechManager {
    public volatile static SpeechManager instance;

    /**
     * Double-checked locking: the volatile field makes the instance created inside the lock
     * visible to threads that skip the lock.
     */
    public static SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    public boolean isAvailable() {
        return WifiDirectServerHelper.getInstance().unInit();
    }

    public interface SpeechCallback {
        void onStateChanged(int state);
        void onPlaylistReady(List<DirectDevice> playlist, boolean isTrusted);
        void onProgress(int currentPlayIndex, boolean isComplete, int position);
        void onError(int errorCode);
        String getLanguage();
        String getVoiceName();
    }
}
