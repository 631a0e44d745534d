package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * LogConsole implementation that queues / buffer messages and flushes them to `IAutoMsgService` when available.
 *
 * <p>This class maintains:
 * - a log buffer that is flushed to the service,
 * - periodic flush scheduling, and
 * - a connection lifecycle listener (ServiceConnection).</p>
 */
public class AidlLogWriter implements LogConsole {
    // aidl 通道
    private static final String TAG = "AidlConsole";
    /**
     * Assigned once in the constructor before binding, so the callbacks can never see a null
     * connection.
     */
    public ServiceConnection connection;
    public IAutoMsgService autoMsgService;
    public String mTopic = "";
    public boolean connected = false;
    public ConsoleListener mListener;
    public StringBuilder logBuffer = new StringBuilder(2048);
    public long mLastWriteTime = 0L;
    /**
     * Flush threshold in characters. It sits below the 2048 initial capacity of logBuffer, so a
     * flush usually happens before the builder has to grow.
     */
    private static final int MAX_LOG_LENGTH = 1948;
    private static final long FLUS_DURATION = 5000L;
    public ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);

    /**
     * Creates a new AIDL-backed log writer and initiates binding to the log service.
     */
    public AidlLogWriter() {
        /**
         *  service 连接回调
         */
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                autoMsgService = IAutoMsgService.Stub.asInterface(service);
                Log.d(TAG, "onServiceConnected");
                connected = true;
                String topic = queryTopic();
                //创建完成，初始化一次topic
                if (null != topic) {
                    mTopic = topic;
                }
                mLastWriteTime = System.currentTimeMillis();
                notifyListener(connected);
                scheduleFlushTask();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected");
                connected = false;
                notifyListener(false);
            }
        };

        bindMsgHub(JniContext.getInstance().getContext());
    }

    /**
     * Creates the variant of this writer that ExternalConsole uses in logcat mode: it sends the
     * plain records and drops the formatted ones.
     *
     * @return a new {@link LogcatLogWriter}
     */
    public static AidlLogWriter createLogcatWriter() {
        return new LogcatLogWriter();
    }

    /**
     * Schedules a periodic flush task to write buffered logs to the remote service.
     */
    public final void scheduleFlushTask() {
        // Starts at delay 0 and repeats every FLUS_DURATION ms. It runs on every
        // onServiceConnected, so each reconnect adds another periodic task on the same
        // single-thread executor.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    // This timer path locks on this writer, the same lock that the formatted
                    // enqueue holds while it touches the buffer.
                    synchronized (AidlLogWriter.this) {
                        writeBuffer();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }, 0, FLUS_DURATION, TimeUnit.MILLISECONDS);
    }

    /**
     * Writes the current in-memory buffer to the remote service and clears it.
     *
     * @throws RemoteException if AIDL transact fails
     */
    public final void writeBuffer() throws RemoteException {
        Log.e(TAG, "write thread " + Thread.currentThread().getName());
        String str = logBuffer.toString();
        // An empty buffer is skipped, so no empty message is ever sent and mLastWriteTime is left
        // unchanged.
        if (!str.isEmpty()) {
            autoMsgService.sendMessage(str);
            // The buffer is cleared only after sendMessage returns. If it throws RemoteException,
            // the text stays and is sent again on the next flush.
            logBuffer.delete(0, logBuffer.length());
            mLastWriteTime = System.currentTimeMillis();
        }
    }

    /**
     * 是否buffer满了
     *
     * @return true if buffer >= threshold
     */
    public final boolean isBufferFull() {
        return logBuffer.length() >= MAX_LOG_LENGTH;
    }

    /**
     * Variant of {@link AidlLogWriter} whose formatted enqueue, listener registration and topic query are no-ops.
     */
    public static class LogcatLogWriter extends AidlLogWriter {
        @Override
        public void enqueue(String levelOverride, long timeoutSeconds, String level, String message) {
            // Forwards to the base class's formatted enqueue with an empty argument array, not to
            // this class's no-op override.
            super.enqueue(levelOverride, timeoutSeconds, level, message, new Object[0]);
        }

        @Override
        public void enqueue(String tag, long timestamp, String level, String format, Object... args) {
            // no-op
        }

        @Override
        public void setListener(ConsoleListener listener) {
            // no-op
        }

        @Override
        public String queryTopic() {
            // Returning null makes onServiceConnected keep mTopic at its initial empty string.
            return null;
        }
    }

    /**
     * Formats a message template containing markers `{?}` with provided arguments.
     *
     * @param format message template
     * @param args   substitution arguments
     * @return formatted string
     */
    public static String formatMessage(String format, Object... args) {
        // A null template gives "", which enqueue then treats as an empty message and drops.
        if (format == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // With no argument array the template is returned unchanged, and its {?} markers are kept.
        if (args == null) {
            return builder.append(format).toString();
        }
        String[] liters = splitPlaceholders(format);
        // Extra arguments are dropped and extra literals are appended without substitution. For
        // example, "a{?}b{?}" with (1, 2) splits to ["a", "b"] and gives "a1b2"; with (1) alone it
        // gives "a1b".
        int size = Math.min(liters.length, args.length);
        for (int i = 0; i < size; i++) {
            Object arg = args[i];
            //拼接占位符之间的字符
            builder.append(liters[i]);
            //拼接占位符
            builder.append(arg);
        }
        for (int i = size; i < liters.length; i++) {
            builder.append(liters[i]);
        }
        return builder.toString();
    }

    /**
     * Splits a format string into literal segments separated by `{?}` placeholders.
     *
     * @param format format string
     * @return array of literal segments
     */
    public static String[] splitPlaceholders(String format) {
        List<String> result = new ArrayList<>();
        final String tagString = "{?}";
        int index = format.indexOf(tagString);
        int start = 0;
        // Every marker ends the current literal, so a leading marker produces a "" segment: "{?}x"
        // gives ["", "x"].
        while (index >= 0) {
            String literal = format.substring(start, index);
            result.add(literal);
            start = index + tagString.length();
            index = format.indexOf(tagString, start);
        }
        // A trailing literal is added only if it is non-empty, so "a{?}" gives just ["a"].
        if (start < format.length()) {
            result.add(format.substring(start));
        }
        return result.toArray(new String[0]);
    }

    /**
     * Builds a record line used by the remote log service.
     *
     * @param flag  log level
     * @param time  timestamp
     * @param tag   tag or topic
     * @param msg   message content
     * @return formatted record string
     */
    public static String formatRecord(final String flag, final long time, final String tag, final String msg) {
        // Example: formatRecord("I", 1000, "T", "hi") returns "1000##I:[T]hi\n". Each record ends
        // with a newline, so buffered records stay separable.
        return String.format("%d##%s:[%s]%s\n", time, flag, tag, msg);
    }

    /**
     * Enqueue a log entry with formatting.
     *
     * <p>Behavior:
     * - if service is not connected, buffer ChannelManager entries locally only;
     * - if the topic does not match, buffer only ChannelManager entries while the buffer is not full;
     * - otherwise attempt to flush buffered data when buffer is full or flush duration exceeded.</p>
     *
     * @param tag    log tag / topic
     * @param timestamp event timestamp
     * @param level  severity level code
     * @param format message template
     * @param args   substitution params
     */
    @Override
    public synchronized void enqueue(final String tag, long timestamp, String level, String format, Object... args) {
        String msg;
        // Before the service binds, only records whose tag is a substring of "ChannelManager" are
        // kept. They are kept only while the buffer is below the threshold, and nothing is sent.
        if (autoMsgService == null) {
            Log.d(TAG, "enqueue failed mAutoMsgServiceAIDL must not be null");
            if ("ChannelManager".contains(tag)) {
                if (!isBufferFull()) {
                    String formatMsg = formatMessage(format, args);
                    String logItem = formatRecord(tag, timestamp, level, formatMsg);
                    logBuffer.append(logItem);
                }
            }
            return;
        }
        // 如果没有初始化完成，没有收到通知，什么都不要做
        if (mTopic == null) {
            Log.d(TAG, "enqueue failed mTopic must not be null");
            return;
        }
        msg = formatMessage(format, args);
        if (msg == null || "".equals(msg)) {
            Log.d(TAG, "enqueue failed mTopic must not be null");
            return;
        }

        //不是监听的topic，只缓存ChannelManager的日志
        if (!mTopic.contains(tag) &&
                (msg == null || "".equals(msg) || !msg.contains(mTopic))) {
            if ("ChannelManager".contains(tag)) {
                if (!isBufferFull()) {
                    String str = formatRecord(tag, timestamp, level, msg);
                    logBuffer.append(str);
                }
            }
            return;
        }
        String str = formatRecord(tag, timestamp, level, msg);
        logBuffer.append(str);
        //缓冲区满了，立即写，或者时间超过FLUS_DURATION
        if (isBufferFull() || (System.currentTimeMillis() - mLastWriteTime) > FLUS_DURATION) {
            try {
                writeBuffer();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {  // 未满的情况下且未到FLUS_DURATION不做任何操作
            Log.d(TAG, "to buffer");
        }
    }

    /**
     * Enqueue a log entry without formatting arguments.
     *
     * <p>Does nothing in this class.</p>
     *
     * @param levelOverride unused placeholder or override parameter
     * @param timeoutSeconds unused placeholder or override
     * @param level   log level code
     * @param msg     simple message
     */
    @Override
    public void enqueue(String levelOverride, long timeoutSeconds, String level, String msg) {
    }

    /**
     * setListener.
     *
     * @param listener a {@link ConsoleListener} object
     */
    @Override
    public void setListener(ConsoleListener listener) {
        mListener = listener;
    }

    /**
     * Queries the current topic from the service.
     *
     * @return a {@link java.lang.String} object
     */
    public String queryTopic() {
        try {
            return autoMsgService.getMessage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed query returns "", which the caller stores as the topic, and every record then
        // passes the topic filter.
        return "";
    }

    /**
     * Notifies registered listener about connection state change.
     *
     * @param status true if connected
     */
    public final void notifyListener(boolean status) {
        if (null != mListener) {
            mListener.onConnectionChanged(status);
        }
    }

    /**
     * Binds to the MsgHub service.
     *
     * @param context application context
     */
    public void bindMsgHub(Context context) {
        // 绑定 service
        Log.d(TAG, "bindService");
        Intent intent = new Intent();
        intent.setAction("com.autonavi.cleaner.MSG");
        intent.setPackage("com.autonavi.cleaner");
        intent.setClassName("com.autonavi.cleaner", "com.autonavi.cleaner.analyze.MsgHubService");
        // Binds to an explicit package and class with BIND_AUTO_CREATE, so the service is started
        // if it is not running. The connection callbacks run on the main thread.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
