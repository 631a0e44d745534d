package unnamed;

/**
 * A sound player whose playback state can be asked, as PlaybackState values.
 */
public interface TtsPlayer {
    int getPlayState();
}
