package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records a group voice message: AudioRecorder's 8 kHz PCM, raised by the audio increase, is
 * encoded to AMR-NB by the platform's encoder and written to an .amr file.
 */
public class VoiceRecorder implements AudioDataListener {
    private static final String TAG = "[AMR]VoiceRecorder";
    private static final VoiceRecorder INSTANCE = new VoiceRecorder();

    private AudioRecorder recorder;
    private MediaCodec encoder;
    private OutputStream out;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private int increase = 1;

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void startRecording(String fileName) throws IOException {
        out = new BufferedOutputStream(new FileOutputStream(fileName));
        out.write("#!AMR\n".getBytes("US-ASCII"));
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_NB, 8000, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        recorder = new AudioRecorder();
        recorder.setListener(this);
        recorder.start(fileName);
    }

    public synchronized void stopRecording() throws IOException {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        recorder = null;
        try {
            drain();
            encoder.stop();
            encoder.release();
        } finally {
            encoder = null;
            out.close();
            out = null;
        }
    }

    /**
     * Sets the audio increase, the factor that recorded samples are multiplied by (at least 1).
     */
    public boolean onAudioFocusChange(int increase) {
        Logger.debug(TAG, "audio increase:{?}", increase);
        this.increase = Math.max(1, increase);
        return true;
    }

    @Override
    public synchronized void onAudioData(short[] data, int size) {
        if (encoder == null) {
            return;
        }
        int index = encoder.dequeueInputBuffer(10000);
        if (index >= 0) {
            ByteBuffer input = encoder.getInputBuffer(index);
            input.clear();
            input.order(ByteOrder.LITTLE_ENDIAN);
            int count = Math.min(size, input.remaining() / 2);
            for (int i = 0; i < count; i++) {
                int sample = data[i] * increase;
                input.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample)));
            }
            encoder.queueInputBuffer(index, 0, count * 2, 0, 0);
        }
        try {
            drain();
        } catch (IOException e) {
            Logger.debug(TAG, "write amr exception:", e);
        }
    }

    private void drain() throws IOException {
        int index;
        while ((index = encoder.dequeueOutputBuffer(info, 0)) >= 0) {
            ByteBuffer output = encoder.getOutputBuffer(index);
            byte[] frame = new byte[info.size];
            output.position(info.offset);
            output.get(frame);
            // The codec-config buffer carries no audio, so it stays out of the file.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                out.write(frame);
            }
            encoder.releaseOutputBuffer(index, false);
        }
    }
}
