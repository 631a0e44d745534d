/*
 * Mutable holder of audio and TTS playback settings, with public fields and defaults.
 * AndroidAdapterConfiger's native method returns one, and jniNotifyAudioConfiger passes one to
 * AutoAudioManager. getStreamType combines the audioChannel field with config key 30007 from
 * ChannelManager, and toString prints most fields for logging.
 */
package com.autonavi.amapauto.jni.config;

import unnamed.ChannelManager;
import unnamed.Logger;

public class AudioConfigData {
    public static final String TAG = "AudioConfigData";
    public String rolepath;
    public String textplay;
    public int ttsDelayAfterPlay;
    public int ttsDelayBeforePlay;
    public boolean isNeedWriteEmptyAudioDataAfterTts = false;
    public boolean isNeedWriteEmptyAudioDataBeforeTts = false;
    public boolean isVolumeZeroNeedPauseBackgroundNoises = false;
    /**
     * Starts at 14 and is also what setStreamType writes; it is used as the stream type only when
     * key 30007 reads -1.
     */
    public int audioChannel = 14;
    public boolean isAudioStreamCustomSync;
    public boolean isNeedContinueTtsAfterFocusLoss;
    public boolean isNeedAudioRequestFocus = false;
    public boolean isNeedStopAudioTrack = false;
    public boolean isPlayWarningSoundNeedRequestFocus = false;
    public int audioMode = 0;
    public int audioTrackBuffersize;
    public boolean isNeedGetSystemVolume = false;
    public boolean isAudioDataSameWithAmap = true;
    public int audioAttrUsage;
    public int audioContentType;
    /**
     * Starts at -1, while most other int fields start at 0.
     */
    public int audioStreamFlag = -1;
    public boolean isUserHighVersionAudioApi = false;
    public boolean isUseAudioTrack = false;
    public boolean isPlayWithoutFocusSucced = false;
    public int resLoadType;
    public boolean isNeedSystemTTSFocus = false;
    public int ttsVolumeIncrease;

    /**
     * The stream type: config key 30007 when it is not -1, audioChannel otherwise.
     */
    public int getStreamType() {
        int channelStreamType = ChannelManager.getSharedInstance().getIntValue(30007);
        // For example, if key 30007 reads 3, the result is 3 whatever audioChannel holds; if it
        // reads -1 and audioChannel still has its default, the result is 14.
        int streamType = channelStreamType == -1 ? this.audioChannel : channelStreamType;
        // Every call logs both inputs and the chosen value.
        Logger.log("AudioConfigData", "getStreamType channelStreamType:{?} audioChannel:{?} useStreamType:{?}", Integer.valueOf(channelStreamType), Integer.valueOf(this.audioChannel), Integer.valueOf(streamType));
        return streamType;
    }

    public void setStreamType(int streamType) {
        // Changes only the fallback, so it has no effect on getStreamType while key 30007 holds
        // anything but -1.
        this.audioChannel = streamType;
    }

    @Override
    public String toString() {
        // Prints audioChannel itself rather than getStreamType's result and leaves out
        // audioAttrUsage, audioContentType, isPlayWithoutFocusSucced and isNeedSystemTTSFocus;
        // null strings show as "null".
        return "ttsDelayAfterPlay=" + this.ttsDelayAfterPlay + " ttsDelayBeforePlay=" + this.ttsDelayBeforePlay + " isNeedWriteEmptyAudioDataAfterTts=" + this.isNeedWriteEmptyAudioDataAfterTts + " isNeedWriteEmptyAudioDataBeforeTts=" + this.isNeedWriteEmptyAudioDataBeforeTts + " isVolumeZeroNeedPauseBackgroundNoises=" + this.isVolumeZeroNeedPauseBackgroundNoises + " audioChannel=" + this.audioChannel + " isAudioStreamCustomSync=" + this.isAudioStreamCustomSync + " isNeedContinueTtsAfterFocusLoss=" + this.isNeedContinueTtsAfterFocusLoss + " isNeedAudioRequestFocus=" + this.isNeedAudioRequestFocus + " isPlayWarningSoundNeedRequestFocus=" + this.isPlayWarningSoundNeedRequestFocus + " audioMode=" + this.audioMode + " audioTrackBuffersize=" + this.audioTrackBuffersize + " isNeedGetSystemVolume=" + this.isNeedGetSystemVolume + " isAudioDataSameWithAmap=" + this.isAudioDataSameWithAmap + " audioStreamFlag=" + this.audioStreamFlag + " isUserHighVersionAudioApi=" + this.isUserHighVersionAudioApi + " isUseAudioTrack=" + this.isUseAudioTrack + " resLoadType=" + this.resLoadType + " ttsVolumeIncrease=" + this.ttsVolumeIncrease + " rolepath=" + this.rolepath + " textplay=" + this.textplay + " isNeedStopAudioTrack=" + this.isNeedStopAudioTrack;
    }
}
