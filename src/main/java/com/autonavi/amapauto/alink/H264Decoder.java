/*
 * Decodes an H.264 stream with MediaCodec on two worker threads. addVideoBuffer copies each buffer
 * into a VideoFrame, appends it to mVideoFrames under the list's own monitor and signals
 * mCondition. initDecoder creates and starts the codec, then submits InputDecoderRunnable, which
 * waits for frames, copies them into codec input buffers and, after its first pass, starts
 * OutputDecoderRunnable on a second executor. That loop takes decoded output as Image objects and
 * hands them to mAvListener. uninitDecoder clears the volatile flags that end both loops, shuts
 * down both executors, stops and releases the codec and drops queued frames; kmpMatch is a
 * separate search for the 00 00 00 01 start code.
 */
package com.autonavi.amapauto.alink;

import android.annotation.SuppressLint;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.Logger;
import unnamed.ThreadType;
import unnamed.ThreadUtil;

/**
 * 视频H264解码
 */
public class H264Decoder {
    public final static String TAG = "DecoderHandler";
    public static final String DECODER_H264 = "video/avc";
    public static final int MSG_DECODE = 0x88;
    public IAlinkAVListener mAvListener;

    public MediaCodec mDecoder;
    // 解码输出缓冲区信息
    public MediaCodec.BufferInfo mBufferinfo;
    // 宽
    public int videoWidth = 854;
    // 高：480
    public int videoHeight = 480;
    //添加一个队列，缓存视频数据
    public LinkedList<VideoFrame> mVideoFrames = new LinkedList<>();
    /**
     * mLock and mCondition only wake the input thread; the queue itself is guarded by
     * synchronizing on mVideoFrames, not by this lock.
     */
    public final Lock mLock = new ReentrantLock();
    public final Condition mCondition = mLock.newCondition();
    //输入数据
    public InputDecoderRunnable mInputDecoderRunnable;
    //输出数据
    public OutputDecoderRunnable mOutputDecoderRunnable;

    /**
     * 输入数据标识
     */
    public volatile boolean mInputStart = true;

    /**
     * 输出数据标识
     */
    public volatile boolean mOutputStart = false;
    /**
     * 反初始化解码标识
     */
    public volatile boolean mUninitDecoder = false;
    /**
     * 添加帧开关
     */
    public volatile boolean mAddFrameOpen = true;

    public static class HandlerParam {
        public byte[] srcBuffer;
        public int size;
        public int timeStamp;
        public boolean marker;//标志位
    }

    /**
     * Only H264Decoder can create frames; data holds a private copy whose length equals videoSize.
     */
    public static class VideoFrame {
        public byte[] data;
        public int videoSize;

        private VideoFrame() {
        }
    }

    public H264Decoder() {
    }

    /**
     * 添加视频数据
     *
     * @param buffer    数据
     * @param size      大小
     * @param timeStamp 时间戳
     * @param marker    标识位
     */
    @SuppressLint("WrongConstant")
    public void addVideoBuffer(byte[] buffer, int size, int timeStamp, boolean marker) {
        Logger.log(TAG, "decodeH264Loop start size={?},timeStamp={?}", size, timeStamp);
        // Null or zero-length input is ignored and never queued.
        if (null == buffer || 0 == size) {
            return;
        }
        // Cleared by uninitDecoder, so frames that arrive during or after shutdown are dropped.
        if (!mAddFrameOpen) {
            Logger.log(TAG, "mAddFrameOpen is false");
            return;
        }
        //队列存储数据
        VideoFrame videoFrame = new VideoFrame();
        videoFrame.data = new byte[size];
        // Copied, so the caller may reuse its buffer as soon as this call returns.
        System.arraycopy(buffer, 0, videoFrame.data, 0, size);
        videoFrame.videoSize = size;
        synchronized (mVideoFrames) {
            mVideoFrames.addLast(videoFrame);
        }
        mLock.lock();
        try {
            // Condition.signal must be called while holding mLock; it wakes the input thread if it
            // is waiting on an empty queue.
            mCondition.signal();
        } finally {
            mLock.unlock();
        }

    }

    /**
     * 初始化解码器
     */
    public void initDecoder(int w, int h) {
        Logger.log(TAG, "initDecoder");
        try {
            // On IOException mDecoder stays null, and the check below returns before anything is
            // configured or started.
            mDecoder = MediaCodec.createDecoderByType(DECODER_H264);
        } catch (IOException ex) {
            Logger.log(TAG, "initDecoder Exception : ", ex);
        }
        // Both sizes must be positive: (1280, 720) sets 1280x720, while (1280, 0) keeps both
        // defaults.
        if (w > 0 && h > 0) {
            videoWidth = w;
            videoHeight = h;
        }
        if (mDecoder == null) {
            Logger.log(TAG, "mDecoder is null!");
            return;
        }
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(DECODER_H264, videoWidth, videoHeight);
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
                MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        mediaFormat.setInteger(MediaFormat.KEY_COMPLEXITY,
                MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        // No output surface is given, so decoded frames are read back as Image objects in
        // getDecodeData.
        mDecoder.configure(mediaFormat, null, null, 0);
        mDecoder.start();

        // Set again because uninitDecoder clears it; the same runnable instance is reused across
        // restarts.
        mInputStart = true;
        if (mInputDecoderRunnable==null){
            mInputDecoderRunnable = new InputDecoderRunnable();
        }
        ThreadUtil.getExecutor(ThreadType.DECODER_HANDLER).execute(mInputDecoderRunnable);
    }

    public void setAlinkAVListener(IAlinkAVListener avListener) {
        this.mAvListener = avListener;
    }

    /**
     * 释放解码资源
     */
    public void uninitDecoder() {
        Logger.log(TAG, "uninitDecoder");
        // Setting mUninitDecoder keeps the input loop from starting the output thread again.
        mUninitDecoder = true;
        mInputStart = false;
        mOutputStart = false;
        mAddFrameOpen = false;
        // Executors are shut down before the codec is stopped and released.
        ThreadUtil.shutdown(ThreadType.DECODER_HANDLER);
        ThreadUtil.shutdown(ThreadType.DECODER_HANDLER_OUT);
        if (null != mDecoder) {
            mDecoder.stop();
            mDecoder.release();
        }
        if (null != mVideoFrames) {
            synchronized (mVideoFrames) {
                mVideoFrames.clear();
            }
        }

    }


    // 输入数据线程类
    public class InputDecoderRunnable implements Runnable {
        @Override
        public void run() {
            Logger.log(TAG, "InputDecoderRunnable mInputStart:{?} ",mInputStart);
            while (mInputStart) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    Logger.log(TAG, "start onInputBufferAvailable: mVideoFrames.size()=" + mVideoFrames.size());
                    // Blocks until addVideoBuffer signals or the wait is interrupted, then
                    // continues either way.
                    if (mVideoFrames.size() < 1) {
                        mLock.lock();
                        try {
                            mCondition.await();
                        } catch (InterruptedException e) {
                            Logger.log(TAG, "InputDecoderRunnable mCondition.await Exception : ", e);
                        } finally {
                            mLock.unlock();
                        }
                    }
                    Logger.log(TAG, "onInputBufferAvailable: mVideoFrames.size()=" + mVideoFrames.size());
                    try {

                        // 使用同步方法来获取输入缓冲区
                        int inputBufferIndex = mDecoder.dequeueInputBuffer(-1);
                        // A negative index ends run entirely, so input processing stops until
                        // initDecoder submits the runnable again.
                        if (inputBufferIndex < 0) {//不循环
                            Logger.log(TAG, "No input buffer and inputBufferIndex ={?}", inputBufferIndex);
                            return;
                        }
                        Logger.log(TAG, "before queueInputBuffer");
                        // Removal uses the same monitor as addVideoBuffer, so appends and polls
                        // cannot interleave.
                        synchronized (mVideoFrames) {

                            if (mVideoFrames.size() > 0) {
                                H264Decoder.VideoFrame videoFrame = mVideoFrames.pollFirst();
                                ByteBuffer[] inputBuffers = mDecoder.getInputBuffers();
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];

                                if (inputBuffer != null) {
                                    // 清空缓存
                                    inputBuffer.clear();
                                    // 将需要解码的数据拷贝到输入缓冲区
                                    if (videoFrame != null) {
                                        // The whole frame goes into one input buffer, queued with
                                        // no flags.
                                        inputBuffer.put(videoFrame.data, 0, videoFrame.data.length);
                                        //将该ByteBuffer塞给对应的inputbuffer
                                        mDecoder.queueInputBuffer(inputBufferIndex, 0, videoFrame.data.length,
                                                System.currentTimeMillis(), 0);
                                    } else {
                                        Logger.log(TAG, "frame is null!");
                                    }
                                } else {
                                    Logger.log(TAG, "inputBuffer is null!");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.log(TAG, "InputDecoderRunnable  Exception : ", e);
                    }
                    // The output thread is started once, after the first input pass, and never
                    // after uninitDecoder has run.
                    if (!mOutputStart && !mUninitDecoder) {
                        mOutputStart = true;
                        if (mOutputDecoderRunnable==null){
                            mOutputDecoderRunnable =  new OutputDecoderRunnable();
                        }
                        ThreadUtil.getExecutor(ThreadType.DECODER_HANDLER_OUT).execute(mOutputDecoderRunnable);
                    }
                }

            }
        }
    }

    // 输出数据线程类
    public class OutputDecoderRunnable implements Runnable {
        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            Logger.log(TAG, "OutputDecoderRunnable mOutputStart:{?} ",mOutputStart);
            // Runs until uninitDecoder clears mOutputStart; each pass blocks in getDecodeData
            // until output is ready.
            while (mOutputStart) {
                getDecodeData();
            }
        }
    }

    /**
     * 从解码后缓冲区取出解码数据进行渲染
     */
    @SuppressLint("WrongConstant")
    private void getDecodeData() {
        int indexOutputbuffer;
        try {
            // One BufferInfo is allocated and then reused for every dequeue.
            if (null == mBufferinfo) {
                mBufferinfo = new MediaCodec.BufferInfo();
            }
            // 超时等待时间，-1 表示一直等待直到有输出数据
            long timeUs = -1;
            if (null == mDecoder) {
                Logger.log(TAG, "mDecoder is null!");
                return;
            }
            indexOutputbuffer = mDecoder.dequeueOutputBuffer(mBufferinfo, timeUs);
            if (indexOutputbuffer >= 0) {
                Logger.log(TAG, "dequeueOutputBuffer indexOutputbuffer:{?} ", indexOutputbuffer);
                switch (indexOutputbuffer) {
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                        Logger.log(TAG, " buffer changed : " + indexOutputbuffer);
                        break;
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        Logger.log(TAG, " format changed : " + indexOutputbuffer);
                        break;
                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                        Logger.log(TAG, " try again later : " + indexOutputbuffer);
                        break;
                    default:
                        // Non-negative indices reach this branch. The image is closed right after
                        // the listener returns, so the listener must finish with it or copy it
                        // before returning.
                        Image image = mDecoder.getOutputImage(indexOutputbuffer);
                        if (null != image) {
                            if (null != mAvListener) {
                                Logger.log(TAG, "dequeueOutputBuffer getFormat: " + image.getFormat());

                                mAvListener.onAVDataReceived(image);
                            }
                            image.close();
                        }
                        // Hands the buffer back to the codec without rendering, since there is no
                        // surface; without this the codec would run out of output buffers.
                        mDecoder.releaseOutputBuffer(indexOutputbuffer, false);
                        break;
                }
            }
        } catch (Exception e) {
            // Codec errors, such as calls made after uninitDecoder stops the codec, are caught per
            // call, so the loop only ends when its flag is cleared.
            Logger.log(TAG, "OutputDecoderRunnable  Exception : ", e);
        }
    }

    /**
     * KMP search for 00 00 00 01 in srcBuffer from start up to, but not including, count (an end
     * index, not a length); returns the index of the first byte of the match, or -1.
     */
    public static int kmpMatch(byte[] srcBuffer, int start, int count) {
        byte[] patternBuffer = new byte[]{0x00, 0x00, 0x00, 0x01};
        // 模式串的部分匹配表
        int[] next = {0, 1, 2, 0};
        int j = 0;
        for (int i = start; i < count; i++) {
            // Example: for 00 00 00 00 01 with start 0, j reaches 3; the fourth 00 fails against
            // 01, j falls to next[2]=2 and then matches, giving j=3; 01 completes j=4 at i=4, so
            // the result is 4-3=1.
            while (j > 0 && srcBuffer[i] != patternBuffer[j]) {
                j = next[j - 1];
            }
            if (srcBuffer[i] == patternBuffer[j]) {
                j++;
                if (j == patternBuffer.length) {
                    return i - (j - 1);
                }
            }
        }
        return -1;
    }
}
