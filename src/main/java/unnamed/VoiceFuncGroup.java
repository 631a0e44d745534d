/*
 * Registers the voice module's function group under a fixed name and type 5, with
 * getFuncRepository returning the shared FuncGroups.allFuncs table rather than one built for this
 * group. The nested interfaces declare the audio attributes, focus, stream type, focus handle and
 * system volume items a provider can implement.
 */
package unnamed;

import android.media.AudioAttributes;

public class VoiceFuncGroup extends FuncGroup {
    @Override
    public String getGroupName() {
        return "VoiceModuleFuncGroup";
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public FuncItem[][] getFuncRepository() {
        // Returns the shared array itself, so any change made through it is seen by every user of
        // FuncGroups.allFuncs.
        return FuncGroups.allFuncs;
    }

    public interface AudioAttributesFunc extends FuncItem {
        AudioAttributes attributesFor(int streamType, AudioAttributes attributes);
    }

    public interface AudioFocusFunc extends FuncItem {
        void release();

        int requestFocus(int streamType, int durationHint);
    }

    public interface AudioStreamTypeFunc extends FuncItem {
        int getAudioStreamType();
    }

    public interface FocusHandleFunc extends FuncItem {
        StatusListener3 getFocusHandle();
    }

    public interface SystemVolumeFunc extends FuncItem {
        int getSystemMaxVolume();

        int getSystemVolume();

        void setSystemVolume(int volume, int flags);
    }
}
