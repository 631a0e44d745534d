/*
 * Callback interface that receives a buffer of 16-bit audio samples together with a size.
 */
package unnamed;

public interface AudioDataListener {
    void onAudioData(short[] data, int size);
}
