/*
 * Builds a streaming 16-bit PCM AudioTrack for the caller's sample rate, channel mask and buffer
 * size, and chooses among three ways to construct it. Two branches, taken only on API 21 or above,
 * describe the output with AudioAttributes that AutoAudioManager builds for the given audioType.
 * The last branch falls back to the legacy constructor keyed by streamType. Logger records each
 * decision, filling {?} placeholders, before the track is made.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

/**
 * Factory for creating {@link AudioTrack} instances with optional AudioAttributes support.
 *
 * <p>Provides helper creators that choose normal AudioTrack constructors or build tracks
 * with explicit AudioAttributes on supported API levels.</p>
 */
public final class AudioTrackFactory {

    private static final String TAG = "AudioTrackFactory";


    /**
     * createAudioTrack.
     *
     * @param audioType a int
     * @param streamType a int
     * @param sampleRateInHz a int
     * @param channelConfig a int
     * @param bufferSizeInBytes a int
     * @return a {@link android.media.AudioTrack} object
     */
    public static AudioTrack createAudioTrack(int audioType, int streamType, int sampleRateInHz,
                                               int channelConfig, int bufferSizeInBytes) {
        // The arguments fill the five {?} markers in order; audioType matters only to the
        // attribute-based branches and streamType only to the legacy one.
        Logger.log(TAG, "createAudioTrack audioType:{?} defaultStreamType:{?} " +
                        "sampleRateInHz:{?} channelConfig:{?} bufferSizeInBytes:{?}",
                audioType, streamType, sampleRateInHz, channelConfig, bufferSizeInBytes);
        Logger.log(TAG, "createAudioTrack channel : " + ChannelManager.getSharedInstance().getDelegate().getClass(), new Object[0]);
        // The logged flag is read from FuncConfig, but the second branch below tests the flag in
        // AutoAudioManager's audio config, so this log line can disagree with the path actually
        // taken.
        Logger.log(TAG, "createAudioTrack isUserHighVersionApi:{?} hasLollipop:{?}",
                FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_USER_HIGH_VERSION_AUDIO_API,
                        false),
                isLollipopOrAbove());

        // The ChannelManager check is tested first: when it holds on API 21+, the attribute-based
        // track is built even if the high-version audio flag is off.
        if (ChannelManager.getSharedInstance().hasValue(10004) &&
                isLollipopOrAbove()) {
            Logger.log(TAG, "createAudioTrack, create volvo AudioTrack", new Object[0]);
            AudioFormat.Builder mNativeAudioFormatBuilder = new AudioFormat.Builder();
            mNativeAudioFormatBuilder.setSampleRate(sampleRateInHz);
            mNativeAudioFormatBuilder.setChannelMask(channelConfig);
            mNativeAudioFormatBuilder.setEncoding(AudioFormat.ENCODING_PCM_16BIT);
            AudioAttributes audioAttributes = AutoAudioManager.getInstance().buildAudioAttributes(audioType);
            // MODE_STREAM means PCM data is written in chunks after play; session id 0 asks the
            // platform to generate a session, and the buffer size is passed through unchanged.
            return new AudioTrack(audioAttributes, mNativeAudioFormatBuilder.build(),
                    bufferSizeInBytes, AudioTrack.MODE_STREAM, 0);
        } else if (isLollipopOrAbove() && AutoAudioManager.getInstance().getAudioConfigData().isUserHighVersionAudioApi) {
            Logger.log(TAG, "createAudioTrack, create Lollipop AudioTrack", new Object[0]);
            AudioAttributes audioAttributes = AutoAudioManager.getInstance().buildAudioAttributes(audioType);
            final AudioFormat.Builder mNativeAudioFormatBuilder = new AudioFormat.Builder();
            mNativeAudioFormatBuilder.setChannelMask(channelConfig);
            mNativeAudioFormatBuilder.setSampleRate(sampleRateInHz);
            mNativeAudioFormatBuilder.setEncoding(AudioFormat.ENCODING_PCM_16BIT);
            return new AudioTrack(audioAttributes, mNativeAudioFormatBuilder.build(),
                    bufferSizeInBytes, AudioTrack.MODE_STREAM, 0);
        }
        Logger.log(TAG, "createAudioTrack, create normal AudioTrack", new Object[0]);
        // Reached below API 21, or when neither condition above holds; this stream-type
        // constructor ignores audioType entirely.
        return new AudioTrack(
                streamType,
                sampleRateInHz,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSizeInBytes,
                AudioTrack.MODE_STREAM);
    }

    /**
     * isLollipopOrAbove.
     *
     * @return a boolean
     */
    public static boolean isLollipopOrAbove() {
        // LOLLIPOP is API level 21, the first level that has AudioAttributes and
        // AudioFormat.Builder.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
