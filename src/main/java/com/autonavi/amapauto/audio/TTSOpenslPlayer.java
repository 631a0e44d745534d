package com.autonavi.amapauto.audio;

/**
 * The native engine's OpenSL ES speech player, used when TTS does not go through AudioTrack.
 */
public class TTSOpenslPlayer {
    public static native void stopTTS();

    /**
     * The player's state as a PlaybackState value.
     */
    public static native int getTTSPlayState();
}
