package unnamed;

import android.media.AudioAttributes;
import android.media.AudioManager;

/**
 * 音频控制接口
 */
public interface AudioController {

    /** 获取系统当前的最大音量 */
    int getSystemMaxVolume();

    /** 获取系统当前音量 */
    int getSystemVolume();

    /**
     * Whether this controller currently holds audio focus.
     */
    boolean isFocused();

    boolean isPlaying();

    /**
     * Returns the AudioManager focus request result code.
     */
    int requestAudioFocus(int streamType, int durationHint, int config, AudioManager.OnAudioFocusChangeListener listener);

    /**
     * 获取当前系统播放模式
     * */
    int getCurrentMode();

   /**
    * Whether the given stream is currently playing.
    */
   boolean isStreamActive(int stream);
    /**
     * 根据音频类型获取当前音量
     * @param audioType 音频类型
     */
    int getStreamVolume(int audioType);

    /** 根据音频类型设置音量
     * @param audioType 音频类型
     * @param volume 音量
     * */
    void setSystemVolume(int audioType, int volume);

    /** 设置音频类型通道
     * @param audioType 音频类型
     * */
    void setStreamType(int audioType);

    /**
     * 设置是否静音
     */
    boolean setMuted(boolean state);

    /**
     * Whether the named feature is supported.
     */
    boolean isSupported(String feature);


    /** 获取音量调节回调接口 */
    StatusListener3 getVolumeController();

    /** 配置音频类型属性 */
    AudioAttributes configureAttributes(int type, AudioAttributes attributes);
}
