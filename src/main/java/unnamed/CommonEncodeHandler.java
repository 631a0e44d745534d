/*
 * Runs a background loop that, on each pass, may draw a test frame onto the encoder's input
 * surface and then drains encoded H.264 output from the MediaCodec. Each frame is saved, and in
 * the HAMAN video mode it is also converted with NalUtils and handed to the BytesReceiver
 * listener. stop() starts that loop on a new thread and release() ends it; when the loop exits it
 * stops and releases the codec and closes the optional capture file. The shared running flag
 * controls both the loop and the inner drain loop, and getSurface must have run first so the
 * reused BufferInfo exists.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.view.Surface;

import com.autonavi.amapauto.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 提供视频编码服务
 */
public class CommonEncodeHandler extends VideoEncodeHandler {
    /**
     * The current loop, or null before the first stop() and after stopDrawAndEncodeThread;
     * prepareEncodeEnvironment reads it to leave the encoder alone while a loop is active.
     */
    public EncodeRunnable encodeRunnable;
    public int encodeType;
    public MediaCodec.BufferInfo m264BufferInfo;
    /**
     * Dequeue timeout in microseconds, so when the encoder has no output ready drainEncoder
     * returns after about half a millisecond instead of blocking.
     */
    public int mDequeueTimeoutUs;
    /**
     * Set by the EncodeRunnable constructor and cleared by quit; both the run loop and
     * drainEncoder's loop test it, so quit ends a drain in progress as well as the outer loop.
     */
    public boolean running;
    /**
     * Checked only when encodeType matches HAMAN_VEDIO: if it is false there, the loop ends on its
     * first pass and encoding is shut down.
     */
    public boolean writeToFile2;

    public CommonEncodeHandler(Context context, int encodeType, int width, BytesReceiver listener) {
        super(context, encodeType, width, listener);
        this.mDequeueTimeoutUs = 500;
        this.encodeType = 0;
        this.writeToFile2 = false;

        // Replaces the 0 set above, so this class's encodeType is always HAMAN_VIDEO_TYPE here;
        // the constructor argument only reaches the superclass.
        this.encodeType = MessageTypes.HAMAN_VIDEO_TYPE;
    }

    @Override
    @TargetApi(18)
    public Surface getSurface() {
        // drainEncoder passes this same object to every dequeueOutputBuffer call, so it has to
        // exist before any draining starts.
        this.m264BufferInfo = new MediaCodec.BufferInfo();
        return super.getSurface();
    }

    @Override
    public void stop() {
        super.stop();
        // After the superclass stop, a fresh loop thread is started; it keeps running until
        // release() quits it.
        startDrawAndEncodeThread();
    }

    @Override
    public void release() {
        super.release();
        // Quits an active loop, which then stops encoding itself, or stops encoding directly when
        // no loop is running.
        stopDrawAndEncodeThread();
    }

    @Override
    @TargetApi(16)
    public void stop2() {
        super.stop2();
        stopMediaCodecThread();
    }

    public void setWriteToFile(int value) {
        // Only 1 enables the flag; 0, 2 or any other value clears it.
        this.writeToFile2 = value == 1;
    }

    @Override
    public void prepareEncodeEnvironment(int width, int height) {
        Logger.log("CommonEncodeHandler", "prepareEncodeEenvironment width = " + width + " height = " + height, new Object[0]);
        EncodeRunnable encodeRunnable = this.encodeRunnable;
        // With no loop, or one already quit, the superclass prepares the encoder; while a loop is
        // active the set-up is skipped so the codec drainEncoder is using is not replaced.
        if (encodeRunnable == null || !encodeRunnable.isActive()) {
            super.prepareEncodeEnvironment(width, height);
        }
    }

    private void startDrawAndEncodeThread() {
        Logger.log("CommonEncodeHandler", "startDrawAndEncodeThread", new Object[0]);
        // The constructor already sets running to true, so isActive is true before the thread is
        // scheduled and a release() right after still quits this loop.
        this.encodeRunnable = new EncodeRunnable();
        new Thread(this.encodeRunnable).start();
    }


    public class EncodeRunnable implements Runnable {
        public EncodeRunnable() {
            CommonEncodeHandler.this.running = true;
        }

        public boolean isActive() {
            return CommonEncodeHandler.this.running;
        }

        public void quit() {
            CommonEncodeHandler.this.running = false;
            Logger.log("CommonEncodeHandler", "EncodeRunnable quit", new Object[0]);
        }

        @Override
        public void run() {
            Logger.log("CommonEncodeHandler", "EncodeRunnable 0 mIsRunning={?}, mIsWriteToFile={?}", Boolean.valueOf(CommonEncodeHandler.this.running), Boolean.valueOf(CommonEncodeHandler.this.writeToFile));
            // When the inherited writeToFile flag is set, any earlier capture file is deleted and
            // a new empty one opened; a failure is only logged and the loop still runs.
            if (CommonEncodeHandler.this.writeToFile) {
                File fullPath = new File(PathUtil.getRootPath() + "/amapautolink.264");
                try {
                    if (fullPath.exists()) {
                        fullPath.delete();
                    }
                    if (!fullPath.exists()) {
                        fullPath.createNewFile();
                    }
                    CommonEncodeHandler.this.outputFile = new RandomAccessFile(fullPath, "rw");
                } catch (Exception e) {
                    Logger.log("CommonEncodeHandler", "EncodeRunnable Exception = ", e, new Object[0]);
                }
            }
            while (CommonEncodeHandler.this.running) {
                long startTime = System.currentTimeMillis();
                boolean drawSuccess = true;
                // drawFrame always returns true, so drainEncoder is called on every pass whether
                // or not a test frame was drawn.
                if (CommonEncodeHandler.this.forTest) {
                    Logger.log("CommonEncodeHandler", "EncodeRunnable 4 mIsForTest = " + CommonEncodeHandler.this.forTest, new Object[0]);
                    drawSuccess = CommonEncodeHandler.this.drawFrame();
                }
                if (drawSuccess) {
                    if (CommonEncodeHandler.this.encodeType == VideoMode.HAMAN_VEDIO.ordinal()) {
                        // In HAMAN mode without writeToFile2 the loop breaks at once and falls
                        // through to stopEncoding.
                        if (!CommonEncodeHandler.this.writeToFile2) {
                            Logger.log("CommonEncodeHandler", "EncodeRunnable mIsRtpPrepared == false", new Object[0]);
                            break;
                        }
                        CommonEncodeHandler.this.drainEncoder();
                    } else {
                        CommonEncodeHandler.this.drainEncoder();
                    }
                }
                long interval = System.currentTimeMillis() - startTime;
                long sleepTime;
                // Shorter passes sleep longer: a 30 ms pass sleeps 50 ms, about 80 ms per cycle,
                // while a 150 ms pass sleeps only 20 ms.
                if (interval < 100) {
                    sleepTime = 50L;
                } else {
                    sleepTime = 20L;
                }
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
                if (GlobalFlags.isTest) {
                    Logger.log("CommonEncodeHandler", "EncodeRunnable interval={?}, sleep={?}", Long.valueOf(interval), Long.valueOf(sleepTime));
                }
            }
            // Reached after quit or the HAMAN break, so the codec is stopped and released and the
            // capture file closed on this worker thread.
            CommonEncodeHandler.this.stopEncoding();
        }
    }

    /**
     * When set, the next drawFrame draws a saved image instead of a color; both branches reset it
     * to false, so the image is used for a single frame.
     */
    public boolean useImageFrame = false;
    private final static int MAX_IMAGE_INDEX = 2;
    public int imageIndex = 0;

    public int frameCounter = 0;

    /**
     * 绘制每一帧
     */
    public final boolean drawFrame() {
        // Only a 1x1 pixel region is locked and painted, which is enough to change the surface
        // content each frame.
        Rect rect = new Rect(0, 0, 1, 1);
        if (inputSurface != null) {
            Canvas canvas = inputSurface.lockCanvas(rect);
            if (!useImageFrame) {
                // The color is the incremented counter, e.g. the third frame draws color int 3, so
                // consecutive frames always differ.
                canvas.drawColor(++frameCounter);
                useImageFrame = false;
            } else {
                // imageIndex cycles 0, 1, 2, 0; loadBitmap returns null when the file is missing
                // or cannot be decoded.
                canvas.drawBitmap(loadBitmap(PathUtil.getRootPath() + "/amapauto8/data/saved_images/debugSaveIndex_" + imageIndex + ".jpg"), 0, 0, null);
                imageIndex++;
                if (imageIndex > MAX_IMAGE_INDEX) {
                    imageIndex = 0;
                }
                useImageFrame = false;
            }
            inputSurface.unlockCanvasAndPost(canvas);
        }
        return true;
    }

    /**
     * 将MediaCodec里的数据拿出来，然后回调出去
     */
    @TargetApi(16)
    public final void drainEncoder() {
        if (mediaCodec == null) {
            Logger.log("CommonEncodeHandler", "drainEncoder mEncoder == null", new Object[0]);
            return;
        }

        ByteBuffer[] byteBuffers = null;
        try {
            byteBuffers = mediaCodec.getOutputBuffers();
        } catch (IllegalStateException e) {
            Logger.log("CommonEncodeHandler", "getOutputBuffers IllegalStateException=", e, new Object[0]);
        }
        while (running) {
            // Any of the caught exceptions is logged and ends this drain call; the run loop calls
            // drainEncoder again on its next pass.
            try {
                int outBufferIndex = mediaCodec.dequeueOutputBuffer(m264BufferInfo, mDequeueTimeoutUs);
                if (GlobalFlags.isTest) {
                    Logger.log("CommonEncodeHandler", "drainEncoder outputBufferIndex={?}, size={?}, offset={?}", Integer.valueOf(outBufferIndex), Integer.valueOf(m264BufferInfo.size), Integer.valueOf(m264BufferInfo.offset));
                }
                // These are the MediaCodec INFO codes: -1 means no output within the timeout, so
                // the drain returns; -3 means the output buffers changed and are fetched again; -2
                // is a format change and is skipped.
                if (outBufferIndex == -1) {
                    return;
                } else if (outBufferIndex == -3) {
                    byteBuffers = mediaCodec.getOutputBuffers();
                } else if (outBufferIndex != -2) {
                    if (outBufferIndex >= 0) {
                        Logger.log("CommonEncodeHandler", "drainEncoder outputBufferIndex={?}, size={?}, offset={?}", Integer.valueOf(outBufferIndex), Integer.valueOf(m264BufferInfo.size), Integer.valueOf(m264BufferInfo.offset));
                        // An empty output buffer is released without being copied or dispatched.
                        if (m264BufferInfo.size != 0) {
                            byte[] frameData = new byte[m264BufferInfo.size];
                            ByteBuffer outputBuffer = byteBuffers[outBufferIndex];
                            // Position and limit select just the valid bytes: with offset 16 and
                            // size 1000 the limit is 1016 and exactly 1000 bytes are copied.
                            outputBuffer.position(m264BufferInfo.offset);
                            outputBuffer.limit(m264BufferInfo.offset + m264BufferInfo.size);
                            outputBuffer.get(frameData, 0, m264BufferInfo.size);
                            // Every non-empty frame goes to saveH264Data; only HAMAN mode also
                            // converts and forwards it.
                            saveH264Data(frameData);
                            if (VideoMode.HAMAN_VEDIO.ordinal() == encodeType) {
                                byte[] convertNal = NalUtils.convertNal(frameData, listener);
                                dispatchEncodedData(convertNal); ///--->发送分包数据给 接受的回调处....
                            }
                        }
                        // Each dequeued buffer, empty or not, is given back to the codec so the
                        // encoder does not run out of output buffers; false means nothing is
                        // rendered.
                        mediaCodec.releaseOutputBuffer(outBufferIndex, false);
                    }
                }
            } catch (IllegalStateException e) {
                Logger.log("CommonEncodeHandler", "IllegalStateException  =  ", e, new Object[0]);
                return;
            } catch (IllegalArgumentException e) {
                Logger.log("CommonEncodeHandler", "IllegalArgumentException  =  ", e, new Object[0]);
                return;
            } catch (IndexOutOfBoundsException e2) {
                Logger.log("CommonEncodeHandler", "IndexOutOfBoundsException  =  ", e2, new Object[0]);
                return;
            } catch (BufferUnderflowException e3) {
                Logger.log("CommonEncodeHandler", "BufferUnderflowException  =  ", e3, new Object[0]);
                return;
            }
        }
    }

    /**
     * 将编码好的帧数据回调出去
     */
    public final void dispatchEncodedData(byte[] convertBytes) {
        BytesReceiver bytesReceiver = this.listener;
        // Nothing is sent when there is no listener or the converted data is null or empty.
        if (bytesReceiver != null && convertBytes != null && convertBytes.length > 0) {
            bytesReceiver.onData(convertBytes);
        }
    }

    private void stopDrawAndEncodeThread() {
        Logger.log("CommonEncodeHandler", "stopDrawAndEncodeThread", new Object[0]);
        EncodeRunnable encodeRunnable = this.encodeRunnable;
        // An active loop is only asked to quit and calls stopEncoding itself when it leaves; with
        // no active loop stopEncoding runs here.
        if (encodeRunnable != null && encodeRunnable.isActive()) {
            this.encodeRunnable.quit();
            this.encodeRunnable = null;
        } else {
            stopEncoding();
        }
    }


    @TargetApi(16)
    private void stopMediaCodecThread() {
        Logger.log("CommonEncodeHandler", "stopMediaCodecThread", new Object[0]);
        try {
            // Any exception from stop or release still clears the reference, so later calls see no
            // codec and skip this block.
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
                mediaCodec = null;
                Logger.log("CommonEncodeHandler", "Encoder stop and release", new Object[0]);
            }
        } catch (Exception e) {
            mediaCodec = null;
        }
    }

    @Override
    @TargetApi(16)
    public void startMediaCodecThread() {
        super.startMediaCodecThread();
        Logger.log("CommonEncodeHandler", "startMediaCodecThread", new Object[0]);
        // Relies on the superclass call having created mediaCodec before start is called on it.
        this.mediaCodec.start();
    }

    @TargetApi(16)
    public final void stopEncoding() {
        Logger.log("CommonEncodeHandler", "stop", new Object[0]);
        stop2();
        CloseUtil.close(this.outputFile);
    }

    public static Bitmap loadBitmap(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(FileUtils.replaceIllegalChar(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel and inSampleSize 1 keeps full resolution.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inSampleSize = 1;
            // The SoftReference is dereferenced at once, so the returned bitmap is an ordinary
            // strong reference, or null when opening or decoding failed.
            bitmap = new SoftReference<>(BitmapFactory.decodeStream(fileInputStream, null, options)).get();
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (GlobalFlags.isTest) {
            Logger.log("MapManager", "AutoWidgetProvider onReceive action_auto_bitmap pathToBitmap time = " + (System.currentTimeMillis() - currentTimeMillis), new Object[0]);
        }
        return bitmap;
    }
}
