/*
 * Contract for a named listener that receives audio focus change codes.
 */
package unnamed;

public interface AudioFocusCallback {

    String getName();

    void onAudioFocusChange(int focusChange);
}
