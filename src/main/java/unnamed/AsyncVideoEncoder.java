/*
 * Runs the video encoder in MediaCodec's asynchronous mode, with codec callbacks delivered on a
 * dedicated HandlerThread. prepareEncodeEnvironment creates the thread once and binds a Handler to
 * its looper before the superclass sets up the encoder. startCodec then registers the callback on
 * that handler and starts the codec, so prepare must come first. Each output buffer is copied into
 * a byte array, saved and passed to the listener, and release quits the thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;

public class AsyncVideoEncoder extends VideoEncodeHandler {

    public AsyncVideoEncoder(Context context, int type, int level, BytesReceiver bytesReceiver) {
        super(context, type, level, bytesReceiver);
    }

    /**
     * Rebuilt on every prepare call and handed to setCallback in startCodec, so all codec
     * callbacks run on handlerThread.
     */
    public Handler handler;

    public HandlerThread handlerThread;

    @Override
    public void prepareEncodeEnvironment(int i0, int i1) {
        if (GlobalFlags.isTest) {
            Logger.debug("AsnycEncodeHandler", "prepareEncodeEenvironment width = " + i0 + " height = " + i1, new Object[0]);
        }

        // The thread object is reused if it already exists and is started only when created.
        // Calling start again on a thread that has already started throws IllegalThreadStateException.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("AsyncVideoEncoder");
            handlerThread.start();
        }

        // getLooper blocks until the started thread has set up its looper, so the handler is
        // always bound to a running looper.
        handler = new Handler(handlerThread.getLooper());
        super.prepareEncodeEnvironment(i0, i1);
    }

    /**
     * Only onOutputBufferAvailable does work; the other three callbacks only log when
     * GlobalFlags.isTest is set.
     */
    public MediaCodec.Callback callback = new MediaCodec.Callback() {
        @Override
        public void onError(MediaCodec mediaCodec, MediaCodec.CodecException codecException) {
            if (GlobalFlags.isTest) {
                Logger.debug("AsnycEncodeHandler", "onError CodecException = " + codecException.toString(), new Object[0]);
            }
        }

        @TargetApi(21)
        @Override
        public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
            if (GlobalFlags.isTest) {
                Logger.debug("AsnycEncodeHandler", "onInputBufferAvailable id = " + i, new Object[0]);
            }
        }

        @TargetApi(21)
        @Override
        public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
            if (GlobalFlags.isTest) {
                Logger.debug("AsnycEncodeHandler", "onOutputBufferAvailable id = " + i, new Object[0]);
            }
            ByteBuffer byteBuffer = AsyncVideoEncoder.this.mediaCodec.getOutputBuffer(i);
            // Buffers with size 0 are skipped, but they are still released below.
            if (byteBuffer != null && bufferInfo.size > 0) {
                // remaining() sets the copy length, so the array holds everything from the
                // buffer's position to its limit; get() fills it.
                int count = byteBuffer.remaining();
                byte[] data = new byte[count];
                byteBuffer.get(data);//将buffer里的数据转移到output byte数组
                saveH264Data(data);
                if (count > 0) {
                    listener.onData(data);
                }
            }

            // Every index is released, including skipped empty ones, so the codec gets the buffer
            // back for later output.
            AsyncVideoEncoder.this.mediaCodec.releaseOutputBuffer(i, true);//释放buffer
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
            if (GlobalFlags.isTest) {
                Logger.debug("AsnycEncodeHandler", "onOutputFormatChanged", new Object[0]);
            }
        }
    };

    @TargetApi(18)
    @Override
    public Surface getSurface() {
        return super.getSurface();
    }

    @TargetApi(23)
    @Override
    public void startCodec() {
        // setCallback has to precede start for asynchronous mode. The handler from
        // prepareEncodeEnvironment decides the callback thread.
        mediaCodec.setCallback(callback, handler);
        mediaCodec.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void release() {
        super.release();
        // Quitting and nulling the thread lets a later prepare create and start a fresh one.
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }
}
