/*
 * Audio focus policy that ignores stream type changes and grants every focus request without
 * touching AudioManager or the listener.
 */
package unnamed;

import android.media.AudioManager;

public class AudioFocusPolicy extends AfterAssembleDelegateImpl {
    @Override
    public void setStreamType(int i) {
    }

    @Override
    public int requestAudioFocus(int streamType, int durationHint, int flags, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        // the focus request is always reported as granted
        int result = 1;
        return result;
    }
}
