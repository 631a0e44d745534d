/*
 * Listens on an Android local socket for numeric commands and acts on them. Creating the single
 * instance starts serverThread. That thread accepts one client at a time, reads up to 32 bytes per
 * read and hands each chunk to handleCommand. Codes 2000, 3 and 4 run built-in tasks, and 5, 7 and
 * 8 are ignored. Every other code goes to the registered CommandListener, if there is one.
 */
package unnamed;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.autonavi.amapauto.framework.AutoLoader;

import java.io.IOException;
import java.io.InputStream;

public class LocalSocketServer {
    public CommandListener listener;
    public LocalServerSocket serverSocket = null;
    /**
     * Serves clients one after another, so a second client waits until the first disconnects. An
     * IOException while creating or accepting on the server socket ends the thread silently; a
     * read error only closes that client.
     */
    public Thread serverThread = new Thread() {
        @Override
        public void run() {
            if (serverSocket != null) {
                return;
            }
            byte[] arrayOfByte = new byte[32];
            try {
                serverSocket = new LocalServerSocket("com/autonavi/amapauto/localserver");
                while (true) {
                    LocalSocket localSocket = serverSocket.accept();
                    try {
                        InputStream inputStream = localSocket.getInputStream();
                        while (localSocket != null) {
                            // Each read is treated as one whole command, so framing depends on
                            // timing. "2000" in one read runs the loader task, but "20" and "00"
                            // in two reads become commands 20 and 0, and "3" followed by a newline
                            // fails to parse and is dropped.
                            int i = inputStream.read(arrayOfByte);
                            // The client closed the connection.
                            if (i < 0) {
                                break;
                            }
                            if (i > 0) {
                                handleCommand(new String(arrayOfByte, 0, i));
                            }
                            arrayOfByte = new byte[32];
                        }
                    } catch (IOException clientIOException) {
                    } finally {
                        try {
                            localSocket.close();
                        } catch (IOException closeIOException) {
                        }
                    }
                }
            } catch (IOException localIOException) {
            }
        }
    };

    /**
     * The instance is created when the holder class is first used, and that construction also
     * starts the server thread.
     */
    public static class SingletonHolder {
        public static LocalSocketServer instance = new LocalSocketServer();

        public static LocalSocketServer getInstance() {
            return instance;
        }
    }

    public static LocalSocketServer getInstance() {
        return SingletonHolder.getInstance();
    }

    public LocalSocketServer() {
        this.serverThread.start();
    }

    public void setListener(CommandListener listener) {
        this.listener = listener;
    }

    /**
     * Parses the text as a base-10 integer; non-numeric text, including surrounding whitespace, is
     * ignored.
     */
    public final void handleCommand(String cmd) {
        int i;
        try {
            i = new Integer(cmd).intValue();
        } catch (NumberFormatException e) {
            return;
        }
        switch (i) {
            case 2000:
                ThreadUtil.execute(new UpdateAutoLoaderTask());
                break;
            case 3:
                ThreadNameLogger.getInstance().requestDump();
                break;
            case 4:
                DebugDumper.getInstance().dump();
                break;
            case 5:
            case 7:
            case 8:
                break;
            // Unlisted codes reach the listener only if one was set before the command arrived;
            // otherwise they are dropped.
            default:
                if (this.listener != null) {
                    this.listener.onCommand(i);
                    break;
                }
                break;
        }
    }

    public interface CommandListener {
        void onCommand(int i);
    }

    /**
     * Runs on ThreadUtil's executor. It stores the exit reason under the startupTimeFlag key only
     * when the reason is positive, so a result of 0 or less leaves the config unchanged.
     */
    public static class UpdateAutoLoaderTask implements Runnable {
        @Override
        public void run() {
            int result = new ProcessExitReasonReader(JniContext.getInstance().getContext()).getExitReason();
            if (result > 0) {
                AutoLoader.getInstance().setProjConfig(String.valueOf(AutoLoader.startupTimeFlag), String.valueOf(result));
            }
        }
    }
}
