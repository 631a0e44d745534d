package unnamed;

/**
 * Holds the voice play state and the TTS engine state that TextPlayTracker reports from the
 * engine's play nodes, and logs each change.
 */
public class PlayStateNotifier {
    private static final String TAG = "PlayStateNotifier";
    private static final PlayStateNotifier INSTANCE = new PlayStateNotifier();

    private boolean playState;
    private boolean engineState;

    public static PlayStateNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void notifyPlayState(boolean state) {
        if (playState != state) {
            playState = state;
            VoiceLogger.logTtsPlay(TAG, "notifyPlayState {?}", state);
        }
    }

    public synchronized void notifyEngineState(boolean state) {
        if (engineState != state) {
            engineState = state;
            VoiceLogger.logTtsPlay(TAG, "notifyEngineState {?}", state);
        }
    }
}
