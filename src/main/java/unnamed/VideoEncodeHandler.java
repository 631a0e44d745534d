package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Encodes what is drawn on its input surface to H.264 and hands the frames to the listener. The
 * presentation that renders the map draws on getSurface(); start() starts the codec; release()
 * ends the encoding. Subclasses decide how the codec output is drained.
 */
public abstract class VideoEncodeHandler implements RenderSurfaceCallback {
    public static final String MIME_TYPE = "video/avc";
    public static final int FRAME_RATE = 20;

    public final Context context;
    public final int width;
    public final int height;
    public final BytesReceiver listener;
    public MediaCodec mediaCodec;
    public Surface inputSurface;
    /**
     * Debug switches: keep the encoded stream in a file, and draw test frames instead of the map.
     */
    public boolean writeToFile;
    public boolean forTest;
    public RandomAccessFile outputFile;

    public VideoEncodeHandler(Context context, int width, int height, BytesReceiver listener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    /**
     * Sets the encoder up on first use. Returns null when the device has no H.264 encoder.
     */
    @Override
    @TargetApi(18)
    public Surface getSurface() {
        if (inputSurface == null) {
            prepareEncodeEnvironment(width, height);
        }
        return inputSurface;
    }

    /**
     * Configures an H.264 encoder that takes its input from a surface.
     */
    @TargetApi(18)
    public void prepareEncodeEnvironment(int width, int height) {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 3);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = mediaCodec.createInputSurface();
        } catch (IOException | RuntimeException e) {
            Logger.log("VideoEncodeHandler", "prepareEncodeEnvironment failed", e, new Object[0]);
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            mediaCodec = null;
            inputSurface = null;
        }
    }

    @Override
    public void start() {
        if (mediaCodec != null) {
            startCodec();
        }
    }

    public void startCodec() {
        startMediaCodecThread();
    }

    /**
     * Called when the codec is about to start; the subclass starts it.
     */
    public void startMediaCodecThread() {
    }

    /**
     * Called once the presentation draws on the surface.
     */
    @Override
    public void stop() {
    }

    @Override
    @TargetApi(16)
    public void release() {
        stop2();
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
            } catch (IllegalStateException e) {
                Logger.log("VideoEncodeHandler", "codec was not started", new Object[0]);
            }
            mediaCodec.release();
            mediaCodec = null;
        }
    }

    /**
     * Gives the input surface back.
     */
    public void stop2() {
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }

    /**
     * Keeps an encoded frame in the debug file while one is open.
     */
    public void saveH264Data(byte[] data) {
        if (!writeToFile || outputFile == null) {
            return;
        }
        try {
            outputFile.write(data);
        } catch (IOException e) {
            Logger.log("VideoEncodeHandler", "saveH264Data failed", e, new Object[0]);
        }
    }
}
