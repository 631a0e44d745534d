/*
 * Routes log calls from any thread onto one background worker thread, which sends each message to
 * Android logcat when debug output is on, and to a rotating UTF-8 log file under the app's autolog
 * directory when file logging is enabled and that directory exists. logAll turns arguments into
 * strings on the calling thread and queues a task. The worker runs tasks in order, and file tasks
 * append to an in-memory buffer that is flushed after two seconds or once it grows large. The
 * enabled flag is shared across processes by open and close broadcasts. init should run first,
 * because the file sink stays unready until appContext is set.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AutoLogger {
    /**
     * Shared on/off switch for file logging; set by setEnabled, setLogEnabled and logReceiver, and
     * read by LogFile.isReady and resolveLogDir.
     */
    public static boolean enabled;
    /**
     * Cached process id; 0 means checkMainProcess has not run yet, and any other value makes it
     * return the cached isMainProcess.
     */
    public static int pid = 0;
    public static boolean isMainProcess = false;
    /**
     * While true (the default), every logAll call also goes to logcat, whatever the file state.
     */
    public static boolean debugEnabled = true;
    /**
     * Application context stored by init; while it is null, LogFile neither resolves the directory
     * nor writes.
     */
    public static Context appContext;
    public static LogFile fileLogger = new LogFile();
    /**
     * Registered only in non-main processes. The open action enables logging and re-resolves the
     * directory; any other delivered action (the filter also holds close) disables it.
     */
    public static BroadcastReceiver logReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.autonavi.amapauto.action_open_log".equals(intent.getAction())) {
                AutoLogger.setEnabled(true);
                LogFile.initializeLogDir(AutoLogger.getFileLogger());
                return;
            }
            AutoLogger.setEnabled(false);
        }
    };
    /**
     * Reused by appendTimestamp; appendEntry calls it from the worker thread, so only one thread
     * touches it there.
     */
    public static Calendar calendar = null;

    public static boolean isEnabled() {
        return enabled;
    }

    public static LogFile getFileLogger() {
        return fileLogger;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * True when some sink would accept a message: logcat if debug is on, otherwise the file sink's
     * readiness, which may resolve the log directory lazily.
     */
    public static boolean shouldLog() {
        if (debugEnabled) {
            return true;
        }
        return fileLogger.isReady();
    }

    /**
     * Decides once whether this is the app's main process. It finds the running-process entry with
     * this pid and compares its name to the package name. pid is assigned before the lookup, so a
     * failure or a null ActivityManager still caches false, and later calls skip the lookup.
     */
    public static boolean checkMainProcess() {
        if (pid != 0) {
            return isMainProcess;
        }
        try {
            pid = Process.myPid();
            String processName2 = "";
            Context context = JniContext.getInstance().getContext();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                    if (runningAppProcessInfo.pid == pid) {
                        processName2 = runningAppProcessInfo.processName;
                    }
                }
                String packageName = context.getPackageName();
                // A secondary process such as "pkg:remote" has a name that differs from the
                // package, so it is not main; if no entry matched, the empty name also fails.
                if (packageName.equals(processName2)) {
                    isMainProcess = true;
                } else {
                    isMainProcess = false;
                }
            }

        } catch (Exception e) {
            isMainProcess = false;
        }
        return isMainProcess;
    }

    public static boolean setEnabled(boolean z) {
        enabled = z;
        return z;
    }

    /**
     * Stores the application context, then subscribes non-main processes to open/close broadcasts
     * so their enabled flag follows setLogEnabled calls made in another process.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (!checkMainProcess()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.autonavi.amapauto.action_open_log");
            intentFilter.addAction("com.autonavi.amapauto.action_close_log");
            JniContext.getInstance().getApplication().registerReceiver(logReceiver, intentFilter);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void appendTimeTo(StringBuilder builder, long time) {
        appendTimestamp(builder, time);
    }

    public static void appendFormatted(StringBuilder builder, String format, Object[] args) {
        appendFormattedArgs(builder, format, args);
    }

    /**
     * Arguments become strings now, on the caller's thread, so the queued task formats the values
     * as they were at call time. Logcat tasks use the fixed tag "ALLog"; the caller's tag is used
     * only by the file task. A message can reach both sinks, each as its own queued task.
     */
    public static void logAll(String tag, String msg, Object... args) {
        Object[] result = null;
        if (shouldLog()) {
            result = stringifyArgs(args);
        }
        if (debugEnabled) {
            LogWorker.getInstance().enqueueLog("ALLog", msg, result);
        }
        if (fileLogger.isReady()) {
            LogWorker.getInstance().enqueueFileLog(tag, msg, result);
        }
    }

    /**
     * Sets the flag in this process and resolves the log directory when turning on. It then
     * broadcasts the matching action so that receivers registered by init in other processes
     * follow.
     */
    public static void setLogEnabled(boolean enabled) {
        AutoLogger.enabled = enabled;
        if (enabled) {
            LogFile.initializeLogDir(fileLogger);
            JniContext.getInstance().getContext().sendBroadcast(new Intent("com.autonavi.amapauto.action_open_log"));
            return;
        }
        JniContext.getInstance().getContext().sendBroadcast(new Intent("com.autonavi.amapauto.action_close_log"));
    }

    /**
     * Returns null for null or empty input, otherwise a new array of String.valueOf results, so a
     * null element becomes the text "null".
     */
    public static Object[] stringifyArgs(Object... objArr) {
        Object[] objArr2 = null;
        if (objArr != null && objArr.length > 0) {
            objArr2 = new Object[objArr.length];
            for (int i = 0; i < objArr2.length; i++) {
                objArr2[i] = String.valueOf(objArr[i]);
            }
        }
        return objArr2;
    }

    /**
     * Replaces each "{?}" in order by interleaving the split pieces with args. Example:
     * "a{?}b{?}c" with [1, 2] gives pieces [a, b, c] and output "a1b2c"; with [1] it gives "a1bc".
     * Args beyond the piece count are dropped. Each piece is followed by its arg, so a format with
     * no placeholder, such as "done" with [7], becomes "done7". A null format appends nothing;
     * null args append the format as is, placeholders included.
     */
    public static void appendFormattedArgs(StringBuilder sb, String str, Object... objArr) {
        if (str == null) {
            return;
        }
        if (objArr == null) {
            sb.append(str);
            return;
        }
        String[] splitPlaceholders = splitPlaceholders(str);
        int min = Math.min(splitPlaceholders.length, objArr.length);
        for (int i = 0; i < min; i++) {
            Object obj = objArr[i];
            sb.append(splitPlaceholders[i]);
            sb.append(obj);
        }
        while (min < splitPlaceholders.length) {
            sb.append(splitPlaceholders[min]);
            min++;
        }
    }

    /**
     * Splits on the literal token "{?}". Empty pieces before a leading token or between adjacent
     * tokens are kept, but an empty tail is dropped. Example: "{?}x{?}" gives ["", "x"], and ""
     * gives an empty array.
     */
    public static String[] splitPlaceholders(String str) {
        List<String> linkedList = new LinkedList<>();
        int i = 0;
        int indexOf = str.indexOf("{?}");
        while (indexOf >= 0) {
            linkedList.add(str.substring(i, indexOf));
            // Skip the three characters of the token.
            i = indexOf + 3;
            indexOf = str.indexOf("{?}", i);
        }
        if (i < str.length()) {
            linkedList.add(str.substring(i));
        }
        return (String[]) linkedList.toArray(new String[0]);
    }

    /**
     * Writes local time as year-month-day hour:minute:second.millis followed by a space, using
     * Calendar field numbers (1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13
     * SECOND, 14 MILLISECOND). Fields are not zero-padded, so 7 minutes prints as "7", not "07".
     */
    public static void appendTimestamp(StringBuilder sb, long j) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(j);
        sb.append(calendar.get(1));
        sb.append("-");
        // MONTH is zero-based, hence the +1.
        sb.append(calendar.get(2) + 1);
        sb.append("-");
        sb.append(calendar.get(5));
        sb.append(" ");
        sb.append(calendar.get(10 + 1));
        sb.append(":");
        sb.append(calendar.get(11 + 1));
        sb.append(":");
        sb.append(calendar.get(12 + 1));
        sb.append(".");
        sb.append(calendar.get(13 + 1));
        sb.append(" ");
    }

    /**
     * The context is not used; the path is PathUtil's root plus "/autolog/", which resolveLogDir
     * stores as dirPath.
     */
    public static String getLogDir(Context context) {
        String root = PathUtil.getRootPath();
        return root + "/autolog/";
    }

    public static void logError(String TAG, String msg, Throwable throwable, Object... objs) {

    }

    /**
     * Buffered file sink. resolveLogDir sets dirPath and logDirExists, appendEntry fills the
     * buffer and flushes it, and ensureLogFile rotates the file when it grows too large. The shown
     * buffer writes all happen inside tasks on the worker thread.
     */
    public static class LogFile {
        /**
         * Number of numbered backups shifted during rotation; rotateFiles deletes the file with
         * suffix maxBackups + 1 before shifting the others up.
         */
        public static int maxBackups = 8;
        public File file;
        public String dirPath;
        public boolean initialized;
        public boolean logDirExists;
        public StringBuilder buffer;
        /**
         * elapsedRealtime of the last flush; 0 at start, so the first entry flushes as soon as the
         * device has been up for more than two seconds.
         */
        public long lastFlushTime;

        public LogFile() {
            this.dirPath = null;
            this.initialized = false;
            this.logDirExists = false;
            this.buffer = new StringBuilder();
            this.lastFlushTime = 0;
        }

        public static void initializeLogDir(LogFile logFile) {
            logFile.resolveLogDir();
        }

        /**
         * Does nothing until appContext is set. Then it deletes a plain file that occupies the
         * directory path and marks the logger initialized. Only while logging is enabled does it
         * record that the directory exists. It does not create the directory and never resets
         * logDirExists to false.
         */
        public final void resolveLogDir() {
            File file;
            if (AutoLogger.getAppContext() != null) {
                this.dirPath = AutoLogger.getLogDir(AutoLogger.getAppContext());
                file = new File(this.dirPath);
                if (file.exists() && !file.isDirectory()) {
                    file.delete();
                }
                this.initialized = true;
                if (AutoLogger.isEnabled()) {
                    file = new File(this.dirPath);
                    if (file.exists()) {
                        if (file.isDirectory()) {
                            this.logDirExists = true;
                        }
                    }
                }
            }
        }

        /**
         * Retries resolveLogDir on each call until initialization succeeds, then requires the
         * enabled flag and an existing log directory.
         */
        public boolean isReady() {
            if (!this.initialized) {
                resolveLogDir();
            }
            if (!this.initialized || !AutoLogger.isEnabled() || !this.logDirExists) {
                return false;
            }
            return true;
        }

        /**
         * Lazily names the file autologLoc.log inside dirPath. An existing file over 20,971,520
         * bytes (20 MiB) is rotated, and a missing file is created only if its directory exists.
         * The size is checked before each flush, so the file can pass the limit by one buffer
         * before it is rotated.
         */
        public final void ensureLogFile() {
            if (this.file == null) {
                this.file = new File(this.dirPath, "autologLoc.log");
            }
            try {
                if (this.file.exists()) {
                    if (this.file.length() > 20971520) {
                        rotateFiles();
                        return;
                    }
                    return;
                }
                File parentFile = this.file.getParentFile();
                if (parentFile.exists()) {
                    this.file.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Example with maxBackups 8: delete .9, rename .8 to .9, .7 to .8 and so on down to .1 to
         * .2, rename the live file to .1, then create an empty live file. The elapsed time is
         * appended to the buffer, which is then written at the end of the flush that caused the
         * rotation.
         */
        public final void rotateFiles() throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            String parent = this.file.getParent();
            String name = this.file.getName();
            File file = new File(parent, this.file.getName() + "." + (maxBackups + 1));
            if (file.exists()) {
                file.delete();
            }
            for (int i = maxBackups; i > 0; i--) {
                file = new File(parent, this.file.getName() + "." + i);
                if (file.exists()) {
                    file.renameTo(new File(parent, this.file.getName() + "." + (i + 1)));
                }
            }
            this.file.renameTo(new File(parent, this.file.getName() + ".1"));
            this.file = new File(parent, name);
            this.file.createNewFile();
            this.buffer.append("-------resetLogFiles花了").append(System.currentTimeMillis() - currentTimeMillis).append("毫秒-------\r\n");
        }

        /**
         * Appends bytes when z is true, otherwise overwrites the file. Returns true only if the
         * write call finished; a failed close afterwards does not change that. Returns false
         * without writing while appContext is null. The stream is closed in both the success and
         * the failure branches.
         */
        public final boolean writeBytes(byte[] bytes, boolean z) {
            if (AutoLogger.getAppContext() == null) {
                return false;
            }
            boolean z2 = false;
            OutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(this.file, z);
                fileOutputStream.write(bytes);
                z2 = true;
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            } catch (Exception e2) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e3) {
                    }
                }
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e4) {
                    }
                }
                throw th;
            }
            return z2;
        }

        /**
         * Adds one line "<time> ##/<tag>:[<thread>]<message>" ending in CRLF to the buffer, then
         * decides whether to flush. It flushes once the buffer reaches 204,800 characters, after
         * appending a fixed marker line, or when more than 2,000 ms have passed since the last
         * flush. Otherwise the line stays in memory until a later entry triggers a flush.
         */
        public void appendEntry(String str, long j, String str2, String str3, Object... objArr) {
            boolean fallsWithinInterval = true;

            AutoLogger.appendTimeTo(this.buffer, j);
            this.buffer.append("##");
            this.buffer.append("/").append(str).append(":");
            this.buffer.append("[").append(str2).append("]");
            AutoLogger.appendFormatted(this.buffer, str3, objArr);
            this.buffer.append("\r\n");
            if (this.buffer.length() >= 204800) {
                this.buffer.append("-------------！！！！警告！！！！警告 【log输出太频繁，请检查2秒内的log输出情况】-------------\r\n");
                fallsWithinInterval = true;
            } else {
                fallsWithinInterval = SystemClock.elapsedRealtime() - this.lastFlushTime > 2000;
            }
            if (fallsWithinInterval) {
                // Wall-clock start of the write, used to report slow flushes.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    AutoLogger.getFileLogger().ensureLogFile();
                    writeBytes(this.buffer.toString().getBytes("UTF-8"), true);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                long length = (long) this.buffer.length();
                this.lastFlushTime = SystemClock.elapsedRealtime();
                // The buffer is cleared whether or not the write succeeded, so a failed write
                // drops those lines.
                this.buffer.setLength(0);
                // A write that took more than 1,000 ms leaves a note in the emptied buffer with
                // the queue size, the number of characters just written and the time taken; the
                // note goes out with the next flush.
                if (currentTimeMillis > 1000) {
                    this.buffer.append("-------写Log文件超时，").append("当前队列个数：").append(LogWorker.getQueue(LogWorker.getInstance()).size()).append(",当前写").append(length).append("个字符,耗时").append(currentTimeMillis).append("毫秒-------\r\n");
                }
            }
        }
    }

    /**
     * Single-consumer task queue served by one background thread named "ALLoggerThread", which the
     * constructor starts. Producers add Runnables from any thread and then notify lock. The one
     * instance lives in LogWorkerHolder, so the thread starts on the first getInstance call.
     */
    public static class LogWorker {
        public boolean running;
        /**
         * Synchronized list, so producers and the worker can add and remove at the same time;
         * tasks run first in, first out.
         */
        public List<Runnable> queue;
        /**
         * Monitor the worker waits on while the queue is empty; producers notify it after adding.
         */
        public final Object lock;

        public static void lowerPriority(LogWorker worker) {
            worker.lowerThreadPriority();
        }

        public static boolean isRunning(LogWorker worker) {
            return worker.running;
        }

        public static void process(LogWorker worker) throws InterruptedException {
            worker.processNext();
        }

        public static List<Runnable> getQueue(LogWorker worker) {
            return worker.queue;
        }

        public static LogWorker getInstance() {
            return getSharedInstance();
        }

        public static LogWorker getSharedInstance() {
            return LogWorkerHolder.getInstance();
        }

        public LogWorker() {
            this.queue = Collections.synchronizedList(new LinkedList<>());
            this.lock = new Object();
            startThread();
        }

        /**
         * Captures the time and thread name on the calling thread, because the task runs later on
         * the worker. The task formats the message, logs it to logcat under tag str and passes the
         * same text to ExternalConsole.
         */
        public void enqueueLog(String str, final String str2, final Object... objArr) {
            final long currentTimeMillis = System.currentTimeMillis();
            final String name = Thread.currentThread().getName();
            final String str3 = str;
            this.queue.add(new Runnable() {
                @Override
                public void run() {
                    StringBuilder stringBuilder = new StringBuilder();
                    AutoLogger.appendFormatted(stringBuilder, str2, objArr);
                    Log.d(str3, stringBuilder.toString());
                    ExternalConsole.getInstance().enqueue(str3, currentTimeMillis, name, stringBuilder.toString());
                }
            });
            wakeWorker();
        }

        /**
         * Captures time and thread name the same way as enqueueLog. The task appends the entry to
         * the shared LogFile and passes the unformatted message and args to ExternalConsole.
         */
        public void enqueueFileLog(String str, final String str2, final Object... objArr) {
            final String str3 = str;
            final long currentTimeMillis = System.currentTimeMillis();
            final String name = Thread.currentThread().getName();
            this.queue.add(new Runnable() {
                @Override
                public void run() {
                    AutoLogger.getFileLogger().appendEntry(str3, currentTimeMillis, name, str2, objArr);
                    ExternalConsole.getInstance().enqueue(str3, currentTimeMillis, name, str2, objArr);
                }
            });
            wakeWorker();
        }

        /**
         * notify must be called while holding the lock's monitor; any Throwable is swallowed so a
         * failed wake-up does not reach the logging caller.
         */
        public final void wakeWorker() {
            try {
                synchronized (this.lock) {
                    this.lock.notify();
                }
            } catch (Throwable th) {
            }
        }

        /**
         * Sets the lowest Android thread priority (19) and Java's minimum priority (1) so logging
         * yields to other work; failures are ignored.
         */
        public final void lowerThreadPriority() {
            try {
                Process.setThreadPriority(19);
                Thread.currentThread().setPriority(1);
            } catch (Throwable th) {
            }
        }

        /**
         * Runs at most one task per call. If the queue is not empty, the head is removed and run,
         * and any Throwable is ignored so a bad task cannot stop the thread. Otherwise it blocks
         * until a producer adds a task. The empty check is made while holding lock, so a notify
         * sent after an add cannot arrive between the check and the wait; the loop also covers
         * spurious wakeups.
         */
        public final void processNext() throws InterruptedException {
            if (this.queue.size() > 0) {
                try {
                    this.queue.remove(0).run();
                } catch (Throwable th) {
                }
            } else {
                synchronized (this.lock) {
                    while (this.queue.isEmpty()) {
                        this.lock.wait();
                    }
                }
            }
        }

        /**
         * The loop runs while running is true; an interrupt during the wait is printed and the
         * loop goes on.
         */
        public final void startThread() {
            this.running = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogWorker.this.lowerThreadPriority();
                    while (LogWorker.this.running) {
                        try {
                            LogWorker.this.processNext();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }, "ALLoggerThread").start();
        }

        /**
         * Holder class whose static field is built when the class is first used, giving one lazily
         * created LogWorker.
         */
        public static class LogWorkerHolder {
            public static final LogWorker instance = new LogWorker();

            public static LogWorker getInstance() {
                return instance;
            }
        }
    }

}
