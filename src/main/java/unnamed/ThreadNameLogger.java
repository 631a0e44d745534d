/*
 * Logs the name and thread id of each thread in the current process. It reads the per-thread
 * entries under /proc for its own pid and sends one line per thread to AutoLoader's trace.
 * requestDump moves that work onto a lazily created HandlerThread: it posts a DUMP message, and
 * DumpHandler calls back into the outer instance on that thread. One shared instance comes from
 * getInstance, and the handler and thread fields are created once and reused.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.autonavi.amapauto.framework.AutoLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 打印应用内线程名称和TID信息的类
 */
public class ThreadNameLogger {
    public Handler workHandler;
    public android.os.HandlerThread workThread;

    public ThreadNameLogger() {

    }

    public static ThreadNameLogger getInstance() {
        return InstanceHolder.get();
    }

    public static void logThreadNamesOf(ThreadNameLogger logger) {
        logger.logThreadNames();
    }

    public void requestDump() {
        if (workHandler == null) {
            ensureHandler();
        }
        // Each call queues one dump; dumps run one at a time, in order, on the worker's looper.
        Message message = this.workHandler.obtainMessage(DUMP);
        workHandler.sendMessage(message);
    }

    private static final int DUMP = 3;

    public static class InstanceHolder {
        public static ThreadNameLogger instance = new ThreadNameLogger();
        public static ThreadNameLogger get() {
            return instance;
        }
    }

    /**
     * start() must come before getLooper(), which blocks until the new thread has prepared its
     * looper; an existing thread is reused if the handler is rebuilt.
     */
    public final void ensureHandler() {
        if (workHandler == null) {
            if (workThread == null) {
                workThread = new HandlerThread("AutoDebugThread");
                workThread.start();
            }
            workHandler = new DumpHandler(workThread.getLooper());
        }
    }

    public final void logThreadNames() {
        // 打印应用内所有已启动线程的名称，以及pid，tid
        int pid = android.os.Process.myPid();
        Map<String, String> thNames = new HashMap<String, String>(30);
        // The task directory holds one entry per thread, named by its tid, each with a comm file
        // that holds the thread name on one line.
        File f = new File("/proc/" + pid + "/task");
        if (f.exists() && f.isDirectory()) {
            File[] files = f.listFiles();
            for (File file : files) {
                // A failed read skips that thread only; the loop goes on with the rest.
                try {
                    InputStream fi = new FileInputStream(file.getPath() + "/comm");
                    InputStreamReader inputStreamReader = new InputStreamReader(fi);
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    String name = reader.readLine();
                    thNames.put(file.getName(), name);
                    fi.close();
                    String line = "thread-name,pid:" + pid
                            + ",tid:" + file.getName()
                            + ",name:" + name;
                    AutoLoader.getInstance().trace(line, false);
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    public class DumpHandler extends Handler {
        public DumpHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DUMP:
                    ThreadNameLogger.logThreadNamesOf(ThreadNameLogger.this);
                    break;
            }
        }
    }
}
