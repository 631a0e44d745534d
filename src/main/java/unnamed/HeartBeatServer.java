/*
 * Runs a single-client TCP server on port 1028 that reads fixed 24-byte packets and turns them
 * into messages for a ProtocolHandler on the main looper. start() launches two threads:
 * ReceiveWatchDog creates the server, accepts a client into the shared socket field and decodes
 * packets, while KeepAliveWatchDog waits for that socket and posts a heartbeat message every three
 * seconds. Before each message the handler is given the current socket. stop() posts a close
 * message, clears running so both loops end, closes socket and server and drops the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

public class HeartBeatServer {
    /**
     * Consulted only for function 301 with order 0 to decide whether the map can be shown; it has
     * to be set before such a packet arrives.
     */
    public ConditionChecker.Condition2 listener;
    public Socket socket;
    /**
     * Volatile because both worker threads poll it while start and stop change it from another
     * thread.
     */
    public volatile boolean running = false;
    public ServerSocket server = null;
    public int port = 1028;
    /**
     * Created on the main looper, so every message code sent below is handled on the main thread;
     * stop() sets it to null and the threads check for null before use.
     */
    public ProtocolHandler handler = new ProtocolHandler(Looper.getMainLooper());
    public Thread receiveThread;
    public Thread keepAliveThread;

    public void start() {
        // A start while already running returns at once without starting more threads.
        if (this.running) {
            return;
        }
        this.running = true;
        Thread thread = new Thread(new ReceiveWatchDog());
        this.receiveThread = thread;
        thread.start();
        Thread thread2 = new Thread(new KeepAliveWatchDog());
        this.keepAliveThread = thread2;
        thread2.start();
    }

    public final int bytesToInt(byte[] bytes) {
        int i = 0;
        for (int index = 0; index < bytes.length; index++) {
            // Big-endian and unsigned per byte: {0x01, 0x2D} gives 256 + 45 = 301, and masking
            // with 255 keeps 0xFF as 255 instead of -1; with more than four bytes the first ones
            // are shifted out.
            i = (i << 8) | (bytes[index] & 255);
        }
        return i;
    }

    public synchronized void setListener(ConditionChecker.Condition2 listener) {
        this.listener = listener;
    }

    /**
     * Decodes function id and order, then maps them to handler message codes; 303 and unknown ids
     * are only logged.
     */
    public final void dealReceiveData(byte[] data, Socket socket) {
        if (data == null) {
            return;
        }
        if (GlobalFlags.isDebug) {
            Logger.log("HeartBeatServer.rzcRecData", "dealReceiveData", new Object[0]);
        }
        int functionId = getFunctionId(data);
        int order = getOrder(data);
        if (GlobalFlags.isDebug) {
            Logger.log("HeartBeatServer.rzcRecData", "dealReceiveData functionId = {?}, order = {?}", Integer.valueOf(functionId), Integer.valueOf(order));
        }
        if (functionId != 301) {
            if (functionId != 302) {
                if (functionId != 303) {
                    if (!GlobalFlags.isDebug) {
                        return;
                    }
                    Logger.log("HeartBeatServer.rzc", "不处理", new Object[0]);
                    return;
                } else if (!GlobalFlags.isDebug) {
                    return;
                } else {
                    Logger.log("HeartBeatServer.rzc", "调用发送心跳包", new Object[0]);
                    return;
                }
            }
            // For 302, order 0 and order 1 both send message 9 and differ only in the debug log;
            // other orders are ignored.
            if (order == 0) {
                if (this.handler != null) {
                    this.handler.setSocket(socket);
                    this.handler.sendEmptyMessage(9);
                    if (GlobalFlags.isDebug) {
                        Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog send package 302 打开路口大图", new Object[0]);
                        return;
                    }
                    return;
                }
                return;
            } else if (order == 1 && this.handler != null) {
                this.handler.setSocket(socket);
                this.handler.sendEmptyMessage(9);
                if (GlobalFlags.isDebug) {
                    Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog send package 302 关闭路口大图", new Object[0]);
                    return;
                }
                return;
            } else {
                return;
            }
        }
        if (order == 0) {
            // The listener decides: true sends 6 then 2, false sends only 5.
            boolean canShowMap = this.listener.test();
            if (this.handler != null) {
                this.handler.setSocket(socket);
                if (canShowMap) {
                    this.handler.sendEmptyMessage(6);
                    this.handler.sendEmptyMessage(2);
                    if (GlobalFlags.isDebug) {
                        Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog send package 301 打开视频流进入全景地图或者背景地图", new Object[0]);
                    }
                } else {
                    this.handler.sendEmptyMessage(5);
                    if (GlobalFlags.isDebug) {
                        Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog send package 301 MSG_ID_RESPONSE_BACKGROUND_MAP_ERROR", new Object[0]);
                    }
                }
            }
        } else if (order == 1) {
            // Order 1 sends 6 then 3; any other order for 301 does nothing.
            if (this.handler != null) {
                this.handler.setSocket(socket);
                this.handler.sendEmptyMessage(6);
                this.handler.sendEmptyMessage(3);
                if (GlobalFlags.isDebug) {
                    Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog send package 301 关闭视频流", new Object[0]);
                }
            }
        }
    }

    public final int getOrder(byte[] data) {
        // Reads byte 23, the last of a 24-byte packet, as a value from 0 to 255; the array must
        // hold at least 24 bytes.
        return bytesToInt(new byte[]{data[23]});
    }

    public final int getFunctionId(byte[] data) {
        // Bytes 4 and 5 form the function id, e.g. 0x01 0x2E gives 302.
        return bytesToInt(new byte[]{data[4], data[5]});
    }

    public void stop() {
        if (this.running) {
            if (GlobalFlags.isDebug) {
                Logger.log("HeartBeatServer.rzc", "running stop", new Object[0]);
            }
            // Message 3 is posted before running is cleared, using the socket still held.
            if (this.handler != null) {
                this.handler.setSocket(this.socket);
                this.handler.sendEmptyMessage(3);
                if (GlobalFlags.isDebug) {
                    Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog send package", new Object[0]);
                }
            }
            this.running = false;
        }
        if (this.socket != null) {
            try {
                // The reference is cleared whether close succeeds, throws IOException, or throws
                // anything else, which is rethrown.
                try {
                    this.socket.close();
                    this.socket = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("HeartBeatServer.rzc", "stop e = " + e.toString(), new Object[0]);
                    }
                    this.socket = null;
                }
            } catch (Throwable th) {
                this.socket = null;
                throw th;
            }
        }
        if (this.server != null) {
            try {
                try {
                    // Closing the server also makes an accept blocked in ReceiveWatchDog throw,
                    // which ends that thread.
                    this.server.close();
                    this.server = null;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("HeartBeatServer.rzc", "mServer stop e = " + e2.toString(), new Object[0]);
                    }
                    this.server = null;
                }
            } catch (Throwable th2) {
                this.server = null;
                throw th2;
            }
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Pending messages and callbacks are removed and the handler dropped; later posts from
            // the threads are skipped by their null checks.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        if (GlobalFlags.isDebug) {
            Logger.log("HeartBeatServer.rzc", "关闭客户端", new Object[0]);
        }
    }

    public class KeepAliveWatchDog implements Runnable {
        /**
         * Pause between checks and minimum gap between heartbeats, both in milliseconds.
         */
        public long sleepMillis = 3000;
        public long timeoutMillis = 3000;
        public long lastSendTime;

        public KeepAliveWatchDog() {
            // Starting the clock at construction means the first heartbeat goes out about three
            // seconds after a client is present, not at once.
            this.lastSendTime = System.currentTimeMillis();
        }

        @Override // java.lang.Runnable
        public void run() {
            while (HeartBeatServer.this.running) {
                // While no client is connected the loop re-checks without sleeping.
                if (HeartBeatServer.this.socket == null) {
                    // 等待客户端连接
                    continue;
                } else {
                    if (GlobalFlags.isDebug) {
                        Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog mSocket != null   start...", new Object[0]);
                    }
                    // With both values at 3000, a send at time 0 is followed by a 3000 ms sleep,
                    // after which the gap is at least 3000 and the next heartbeat (message 1) is
                    // sent, so heartbeats come roughly every three seconds.
                    if (System.currentTimeMillis() - this.lastSendTime >= this.timeoutMillis) {
                        try {
                            if (HeartBeatServer.this.handler != null) {
                                HeartBeatServer.this.handler.setSocket(HeartBeatServer.this.socket);
                                HeartBeatServer.this.handler.sendEmptyMessage(1);
                                if (GlobalFlags.isDebug) {
                                    Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog send package", new Object[0]);
                                }
                            }
                            this.lastSendTime = System.currentTimeMillis();
                        } catch (Exception e) {
                            if (GlobalFlags.isDebug) {
                                Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog IOException e = " + e.toString(), new Object[0]);
                            }
                            e.printStackTrace();
                            HeartBeatServer.this.onConnectionError();
                        }
                        try {
                            Thread.sleep(this.sleepMillis);
                        } catch (InterruptedException e2) {
                            if (GlobalFlags.isDebug) {
                                Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog InterruptedException 1 e = " + e2.toString(), new Object[0]);
                            }
                            e2.printStackTrace();
                            // An interrupt reports a connection error but the loop continues while
                            // running is true.
                            HeartBeatServer.this.onConnectionError();
                        }
                    } else {
                        try {
                            Thread.sleep(this.sleepMillis);
                        } catch (InterruptedException e3) {
                            if (GlobalFlags.isDebug) {
                                Logger.log("HeartBeatServer.rzc", "KeepAliveWatchDog InterruptedException 2 e = " + e3.toString(), new Object[0]);
                            }
                            e3.printStackTrace();
                            HeartBeatServer.this.onConnectionError();
                        }
                    }
                }
            }
        }
    }

    public class ReceiveWatchDog implements Runnable {
        public long sleepMillis = 3000;

        public ReceiveWatchDog() {
        }

        @Override // java.lang.Runnable
        public void run() {
            if (GlobalFlags.isDebug) {
                Logger.log("HeartBeatServer.rzc", "ReceiveWatchDog start ...", new Object[0]);
            }
            try {
                // The server is created only once; accept blocks here until the first client
                // connects, and KeepAliveWatchDog waits on the socket meanwhile.
                if (HeartBeatServer.this.server == null) {
                    HeartBeatServer.this.server = new ServerSocket(HeartBeatServer.this.port);
                    HeartBeatServer.this.server.setReuseAddress(true);
                    HeartBeatServer.this.socket = HeartBeatServer.this.server.accept();
                    HeartBeatServer.this.socket.setKeepAlive(true);
                }
                if (GlobalFlags.isDebug) {
                    Logger.log("HeartBeatServer.rzc", "ReceiveWatchDog inetAddress = {?}, keepAlive = {?}, localAddress = {?}, localPort = {?}, port = {?}",
                            HeartBeatServer.this.socket.getInetAddress(),
                            Boolean.valueOf(HeartBeatServer.this.socket.getKeepAlive()),
                            HeartBeatServer.this.socket.getLocalAddress(),
                            Integer.valueOf(HeartBeatServer.this.socket.getLocalPort()),
                            Integer.valueOf(HeartBeatServer.this.socket.getPort()));
                }
                while (HeartBeatServer.this.running) {
                    if (GlobalFlags.isDebug) {
                        Logger.log("HeartBeatServer.rzc", "ReceiveWatchDog running ...", new Object[0]);
                    }
                    // The stream is checked every three seconds; once available() reports bytes,
                    // the inner loop keeps reading, and read blocks until more data or end of
                    // stream, so it stays there while the client is connected.
                    InputStream inputStream = HeartBeatServer.this.socket.getInputStream();
                    byte[] buffer = new byte[1024];
                    if (inputStream.available() > 0) {
                        while (true) {
                            int len = inputStream.read(buffer);
                            // End of stream means the client closed: its socket is dropped and the
                            // server blocks for the next client, then the outer polling loop
                            // resumes.
                            if (-1 == len) {
                                HeartBeatServer.this.socket.close();
                                HeartBeatServer.this.socket = null;
                                Socket client = HeartBeatServer.this.server.accept();
                                client.setKeepAlive(true);
                                HeartBeatServer.this.socket = client;
                                break;
                            }
                            StringBuilder builder = new StringBuilder();
                            // The whole 1024-byte buffer is formatted, including bytes beyond len
                            // left from earlier reads.
                            for (int i = 0; i < 1024; i++) {
                                builder.append(ByteFormatter.format(buffer[i]));
                                builder.append(" ");
                            }
                            String data = builder.toString();
                            if (GlobalFlags.isDebug) {
                                Logger.log("HeartBeatServer.rzcRecData", "收到客户端的数据-----------------------------len = {?} data = {?} ",
                                        Integer.valueOf(len), data);
                            }
                            String bufferString = Arrays.toString(buffer);
                            if (GlobalFlags.isDebug) {
                                Logger.log("HeartBeatServer.rzcRecString", "收到客户端的数据-----------------------------len = {?} bufferString = {?} ",
                                        Integer.valueOf(len), bufferString);
                            }
                            // Only reads of exactly 24 bytes count as a packet; the full array is
                            // passed on, and its first 24 bytes are this read.
                            if (len == 24) {
                                HeartBeatServer.this.dealReceiveData(buffer, HeartBeatServer.this.socket);
                                continue;
                            }
                            if (GlobalFlags.isDebug) {
                                Logger.log("HeartBeatServer.rzcRecData", "len != 24  ", new Object[0]);
                            }
                        }
                    }
                    try {
                        Thread.sleep(this.sleepMillis);
                    } catch (InterruptedException e) {
                        if (GlobalFlags.isDebug) {
                            Logger.log("HeartBeatServer.rzc", "ReceiveWatchDog InterruptedException e = {?}", Log.getStackTraceString(e));
                        }
                        e.printStackTrace();
                        HeartBeatServer.this.onConnectionError();
                    }
                }
            } catch (Exception e) {
                // Any failure, including from accept or reading, ends this thread after reporting
                // the error; it is not restarted here.
                if (GlobalFlags.isDebug) {
                    Logger.log("HeartBeatServer.rzc", "ReceiveWatchDog Exception = {?}", Log.getStackTraceString(e));
                }
                e.printStackTrace();
                HeartBeatServer.this.onConnectionError();
            }
        }
    }

    /**
     * Called from both threads on interruption or failure; it does nothing here, and a subclass
     * can override it to react.
     */
    public void onConnectionError() {
    }
}
