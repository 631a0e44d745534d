/*
 * Captures 8000 Hz mono 16-bit microphone audio on a background thread and hands each frame of up
 * to 160 samples to an AudioDataListener. When the debug option savedPcmNumber is positive, it
 * also writes those frames little-endian to a small rotating set of PCM files. setListener loads
 * the start-retry limit and has to come first, because run calls the listener without a check.
 * start builds the AudioRecord, retries startRecording, allocates the shared sample buffer, raises
 * the flag and launches run. The recorder, buffer and PCM stream are shared between the caller's
 * thread and the recording thread, and run releases the recorder when its loop ends.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * 录音实现类
 */
public class AudioRecorder implements Runnable {
    public static String TAG = "[AMR]AudioRecorder";

    /**
     * Holds the recorder state. The start and stop calls flip the recording flag; run loops on
     * its own thread while that flag stays true.
     */
    public AudioRecord recorder;
    /**
     * Set by start and cleared by stop. Each start creates a new Thread around this object rather
     * than reusing an old one.
     */
    public Thread recordThread;
    /**
     * Reallocated on each start and refilled in place by every read, so samples handed to the
     * listener are overwritten by the next frame.
     */
    public short[] audioBuffer;
    /**
     * volatile because start and stop write it on the caller's thread while run polls it on the
     * recording thread.
     */
    public volatile boolean recording;

    public AudioDataListener listener;

    /**
     * Counts retries after the first failed startRecording, not total tries. It stays 1 unless
     * setListener loads a value.
     */
    public int maxStartRecordTimes = 1;
    public int errorLogCount = 0;
    /**
     * Non-null only while PCM saving is active. run reads it on every frame from the recording
     * thread.
     */
    public DataOutputStream pcmOutputStream;
    /**
     * Stays 0 unless getMinBufferSize returns less than 160; then it becomes 320, and nothing
     * later resets it.
     */
    public int minBufferSize = 0;

    public void setListener(AudioDataListener listener) {
        this.listener = listener;
        // setListener must run before start. This is where the retry limit is loaded, and run
        // calls the listener with no null check.
        maxStartRecordTimes = ChannelManager.getSharedInstance().getIntValue(30033);
        //debug，不上报的debug字段
        int maxStartRecordTimesTemp = AudioRecordPlayManager.getInstance().getDebugIntOption("MaxStartRecordTimes", -1);
        // The first read, with default -1, only tests whether the debug option holds a positive
        // value. The second read then takes that value.
        if (maxStartRecordTimesTemp > 0) {
            maxStartRecordTimes = AudioRecordPlayManager.getInstance().getDebugIntOption("MaxStartRecordTimes", 0);
            Logger.debug(TAG, "load mMaxStartRecordTimes from RecordDebugOption: {?}", maxStartRecordTimes);
        }
    }

    public void stop() {
        Logger.debug(TAG, "stop");
        // Returns early when not recording, so a repeated stop does nothing and never touches the
        // already-null recordThread.
        if (!recording) {
            return;
        }
        recording = false;
        // The run loop ends once the recording flag is false. Clearing it before the interrupt
        // makes the thread stop at its next check. The thread releases the recorder after its
        // last read; stop does not wait for it, as VoiceRecorder stops under the lock that each
        // frame needs.
        recordThread.interrupt();
        recordThread = null;
        // Uses the same debug check as start, so the PCM stream is closed under the same condition
        // that opened it.
        if (AudioRecordPlayManager.getInstance().getDebugIntOption("savedPcmNumber", 0) > 0) {
            stopSavePcm();
        }
    }

    /**
     * Closing flushes the buffered output to the file. The finally block clears the field even
     * when close fails, so the next startSavePcm opens a fresh file.
     */
    public final void stopSavePcm() {
        if (pcmOutputStream == null) {
            return;
        }
        Logger.debug(TAG, "stopSavePcm");
        try {
            pcmOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.debug(TAG, "stopSavePcm exception:", e);
        } finally {
            pcmOutputStream = null;
        }
    }

    @Override
    public void run() {
        while (recording) {
            // Reads at most 160 samples into the front of a larger buffer. A negative result is an
            // AudioRecord error code, not a count.
            int readResult = recorder.read(audioBuffer, 0, 160);
            if (readResult < 0) {
                Logger.debug(TAG, "audioBuffer={?}，audioBuffer.length={?}，error={?}", audioBuffer, audioBuffer.length, readResult);
                // Reports at most 5 read errors per start. start resets the counter before each
                // new recording.
                if (errorLogCount < 5) {
                    AudioRecordPlayManager.getInstance().collectRecordData(audioBuffer.length, 3, readResult, maxStartRecordTimes, "");
                    errorLogCount++;
                }
                // Waits one 160-sample frame at 8000 Hz before reading again.
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } else {
                // Only the first readResult samples of the buffer belong to this frame.
                listener.onAudioData(audioBuffer, readResult);
                // Copies the field once per frame so the null check and the writes use the same
                // reference, even if stopSavePcm clears the field in between.
                DataOutputStream out = pcmOutputStream;
                if (out != null) {
                    try {
                        // 交换每个采样的高低字节后写入
                        for (int i = 0; i < readResult && i < audioBuffer.length; i++) {
                            // writeShort emits the high byte first, so the swap makes the file
                            // little-endian. Sample 0x1234 becomes 0x3412 and is written as bytes
                            // 0x34, 0x12. The masks also handle negative samples: 0xFF80 is
                            // written as 0x80, 0xFF.
                            out.writeShort(((audioBuffer[i] & 0xFF) << 8) | ((audioBuffer[i] & 0xFF00) >> 8));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Logger.debug(TAG, "write pcm exception:", e);
                    }
                }
            }
        }
        // Release happens on the recording thread after its last read rather than in stop, so stop
        // cannot release the recorder in the middle of a read.
        recorder.release();
    }


    /**
     * 开始录音。
     */
    public void start(String seqno) {
        // A start while already recording is ignored, keeping the current recorder and thread.
        if (recording) {
            Logger.debug(TAG, "is recoding");
            return;
        }

        int frequency = 8000;
        int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        // getMinBufferSize returns a byte count or a negative error code. Any result below 160,
        // such as -2, triggers the 320-byte fallback, and max then yields 320.
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(frequency, channelConfiguration,
                audioEncoding);
        if (bufferSizeInBytes < 160) {
            Logger.debug(TAG, "bufferSizeInByte is less FRAME_SIZE");
            minBufferSize = 320;
        }
        //debug，不上报的debug字段
        int minBufferSizeTemp = AudioRecordPlayManager.getInstance().getDebugIntOption("MinBufferSize", -1);
        // A positive debug MinBufferSize replaces the queried size. The max with minBufferSize
        // below still applies.
        if (minBufferSizeTemp > 0) {
            bufferSizeInBytes = AudioRecordPlayManager.getInstance().getDebugIntOption("MinBufferSize", -1);
            Logger.debug(TAG, "load minBufferSize from RecordDebugOption: {?}", bufferSizeInBytes);
        }
        // Example: a query result of 640 with minBufferSize 0 gives a 640-byte recorder buffer.
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration,
                audioEncoding, Math.max(bufferSizeInBytes, minBufferSize));


        Logger.debug(TAG, "before startRecording getRecordingState={?},mMaxStartRecordTimes={?},bufferSizeInByte={?}",
                recorder.getRecordingState(), maxStartRecordTimes, Math.max(bufferSizeInBytes, minBufferSize));

        //轮询录音状态，未进入录音状态时重试
        int times = 0;
        errorLogCount = 0;

        // Tries startRecording up to maxStartRecordTimes + 1 times, with 500 ms between tries.
        // Example: with a value of 1 there are two tries and one wait. If every try fails, start
        // throws and the recording flag stays false.
        do {
            recorder.startRecording();
            int recordingState = recorder.getRecordingState();
            if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                times++;
                //最大尝试次数
                if (times > maxStartRecordTimes) {
                    //循环查询超时，录音失败
                    Logger.debug(TAG, "getRecordingState is not recording!poll times out");
                    AudioRecordPlayManager.getInstance().collectRecordData(Math.max(bufferSizeInBytes, minBufferSize), recordingState, 0, maxStartRecordTimes, "");
                    // Releases the recorder here, before throwing, because no recording thread
                    // exists yet to release it.
                    recorder.release();
                    throw new IllegalArgumentException("getRecordingState is not recording!");
                }
                //尝试部分
                try {
                    Thread.sleep(500);
                    Logger.debug(TAG, "sleep");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        } while (times <= maxStartRecordTimes);

        // Allocated only after startRecording succeeded. Its length in shorts equals the byte size
        // given to AudioRecord, for example 640, while each read fills only the first 160.
        audioBuffer = new short[Math.max(bufferSizeInBytes, minBufferSize)];
        Logger.debug(TAG, "after startRecording getRecordingState={?}", recorder.getRecordingState());
        Logger.debug(TAG, "audioBuffer={?},audioBuffer.length={?}", audioBuffer, audioBuffer.length);

        // Must be set before the thread starts. Otherwise run would see false at once, skip its
        // loop and release the recorder.
        recording = true;
        recordThread = new Thread(this);
        recordThread.start();
        // Saving begins after the thread is running, so frames read before the stream is assigned
        // are not written.
        if (AudioRecordPlayManager.getInstance().getDebugIntOption("savedPcmNumber", 0) > 0) {
            startSavePcm();
        }
    }

    public final void startSavePcm() {
        // Returns when a stream is already open, so repeated calls never open a second file.
        if (pcmOutputStream != null) {
            Logger.debug(TAG, "startSavePcm, mPcmDataOutputStream={?}", pcmOutputStream);
            return;
        }
        Logger.debug(TAG, "startSavePcm, ByteOrder:{?}", ByteOrder.nativeOrder());
        File path = new File(PathUtil.getRootPath() + "/AudioRecord/");
        if (!path.exists()) {
            path.mkdirs();
        }
        // Selects earlier recordings by name parts that match the names this method creates.
        File[] pcmFiles = path.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().contains("AgroupRecord") && file.getName().contains(".pcm");
            }
        });
        int rcordFileNumber = AudioRecordPlayManager.getInstance().getDebugIntOption("savedPcmNumber", 0);
        // With N = savedPcmNumber (at least 1 when called from start) and N or more files present,
        // deletes the oldest length - N + 1 files, so the new file brings the total back to N.
        // Example: N = 3 with 5 files deletes 3 and keeps 2.
        if (pcmFiles != null && pcmFiles.length >= rcordFileNumber) {
            Logger.debug(TAG, "startSavePcm, pcmFiles.length:{?}", pcmFiles.length);
            // Name order matches creation order because each name embeds its MMddHHmmss timestamp.
            Arrays.sort(pcmFiles, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return o1.getName().compareTo(o2.getName());
                }
            });
            for (int i = 0; i < pcmFiles.length - rcordFileNumber + 1; i++) {
                Logger.debug(TAG, "startSavePcm, delete earliest file:{?}", pcmFiles[i].getAbsolutePath());
                pcmFiles[i].delete();
            }
        }

        SimpleDateFormat dataFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String nowData = dataFormat.format(new Date(System.currentTimeMillis()));
        File file = new File(path.getAbsolutePath() + "/AgroupRecord_" + nowData + ".pcm");
        try {
            file.createNewFile();
            pcmOutputStream =
                    new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "startSavePcm exception:", e);
            // On failure, saving is off for this recording: run sees null and skips writing.
            pcmOutputStream = null;
        }
        Logger.debug(TAG, "startSavePcm, file:{?}", file.getAbsolutePath());
    }

}
