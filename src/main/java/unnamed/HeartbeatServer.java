/*
 * Runs a TCP server on port 8896 that keeps one peer paired through text messages, each a type
 * prefix plus payload ended by the delimiter "aabbaa". The selector loop on this thread accepts
 * sockets, joins bytes into whole UTF-8 text, cuts it into frames and posts each frame to a
 * HandlerThread, where parseMessage turns the prefix into a ConnectionEventListener call. Outgoing
 * messages are built by sendMessageTo and written on a one-thread executor. The handler also runs
 * the heartbeat: once started, a send every 5 seconds, and a 15-second timeout that closes the
 * server and reports the lost connection.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartbeatServer extends Thread implements HandShakeTask {
    public Selector            selector;
    public ServerSocketChannel serverChannel;
    public SocketChannel       clientChannel;
    public StringBuilder       receiveBuffer = new StringBuilder();
    /**
     * Trailing bytes of a UTF-8 character cut off by the 1024-byte read, put in front of the next
     * read.
     */
    private byte[]             pendingBytes  = new byte[0];
    public boolean             running       = true;

    public ConnectionEventListener receiver;
    public DirectDevice            device;
    /**
     * Host of the peer bound by the first handshake request; empty means none is bound yet.
     */
    public String                  clientAddress = "";

    public       HandlerThread handlerThread;
    public       Handler       handler;
    /**
     * One worker keeps writes in call order and off the selector and handler threads; with 100
     * tasks already queued, execute throws RejectedExecutionException under the default policy.
     */
    public final ThreadPoolExecutor writeExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100));

    public HeartbeatServer(ConnectionEventListener receiver, DirectDevice device) {
        this.receiver = receiver;
        this.device = device;

        this.device.appInfo = AppInfo.getInstance().getInfo();
        this.device.model = Build.MODEL;
        this.device.deviceInfo = DeviceInfoProvider.getInstance().getDeviceInfo();

        handlerThread = new HandlerThread("HeartbeatServerMessageThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        Object object = message.obj;
                        if (object instanceof SocketMessage) {
                            SocketMessage socketMessage = (SocketMessage) object;
                            parseMessage(socketMessage);
                            return;
                        }
                        return;
                    case 2:
                        startHandshake();
                        return;
                    case 3:
                        closeAndNotify();
                        return;
                }
            }
        };
    }

    @Override
    public synchronized void stopRunning() {
        Logger2.log("HeartbeatServer", "stopRunning");
        if (!running) {
            return;
        }
        running = false;

        // clear listener
        receiver = null;

        // terminate thread
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }

        // close selector
        if (selector != null) {
            try {
                selector.wakeup();
                selector.close();
                selector = null;
            } catch (Exception e) {
                Logger2.log("HeartbeatServer", "close selector exception.", e, new Object[0]);
            }
        }

        // close server channel
        if (serverChannel != null) {
            try {
                serverChannel.close();
                serverChannel = null;
            } catch (IOException e) {
                Logger2.log("HeartbeatServer", "close server exception.", e, new Object[0]);
            }
        }
    }

    /**
     * A selector only takes non-blocking channels; the socket binds port 8896 on all interfaces.
     * On failure it closes and notifies, and the false result makes run return before its loop.
     */
    public final boolean initServer() {
        setName("HeartbeatServer");
        try {
            selector = Selector.open();
            serverChannel = ServerSocketChannel.open();
            serverChannel.configureBlocking(false);
            serverChannel.socket().bind(new InetSocketAddress(8896));
            serverChannel.register(selector, SelectionKey.OP_ACCEPT);
            Logger2.log("HeartbeatServer", "HeartbeatServer init");
            return true;
        } catch (Exception e) {
            Logger2.log("HeartbeatServer", "HeartbeatServer error :{?}", new Object[]{e});
            closeAndNotify();
            return false;
        }
    }

    public final void closeAndNotify() {
        // Read before stopRunning, which sets receiver to null; later calls find it null and
        // notify nobody, so onConnectionLost goes out once.
        final ConnectionEventListener receiver = this.receiver;

        stopRunning();

        if (receiver != null) {
            receiver.onConnectionLost();
        }
    }

    /**
     * Restarts the 15-second timeout each time a heartbeat arrives, so it fires only after 15
     * seconds without one.
     */
    public final void scheduleHeartbeat() {
        if (handler != null) {
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 15000);
        }
    }

    /**
     * Sends a heartbeat to the bound client and posts what 2 again in 5 seconds, which calls back
     * here until stopRunning clears the handler.
     */
    public final void startHandshake() {
        sendMessageType(2);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

    public void run() {
        if (!initServer()) {
            return;
        }
        while (running) {
            try {
                // The 30-second timeout lets a pass that sees no events still return and recheck
                // running.
                selector.select(30000);
                Iterator<SelectionKey> it = selector.selectedKeys().iterator();
                while (it.hasNext()) {
                    SelectionKey key = it.next();
                    // Selected keys stay in the set until removed; without this each would be
                    // handled again on later passes.
                    it.remove();

                    handleKey(key);
                }
            } catch (Exception e) {
                Logger2.log("HeartbeatServer", "HeartbeatServer error :{?}", e.getMessage());
                // Once stopRunning has closed the selector, select fails and lands here;
                // closeAndNotify then finds running false and the loop ends.
                closeAndNotify();
            }
        }
    }

    public final void postMessage(SocketMessage socketMessage) {
        if (handler == null) return;

        Message message = Message.obtain();
        message.what = 1;
        message.obj = socketMessage;
        handler.sendMessage(message);
    }

    /**
     * How many of the bytes end on a whole UTF-8 character; the start of a character split across
     * two reads is left for the next read.
     */
    public static int completeLength(byte[] bytes) {
        // Walks back over at most three continuation bytes (10xxxxxx) to the byte that should
        // start the last character.
        int i = bytes.length - 1;
        int back = 0;
        while (i >= 0 && back < 3 && (bytes[i] & 0xC0) == 0x80) {
            i--;
            back++;
        }
        // No lead byte was found, which includes an empty array: everything counts as complete, so
        // an empty array gives 0.
        if (i < 0) {
            return bytes.length;
        }
        int lead = bytes[i] & 0xFF;
        int need = lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC0 ? 2 : 1;
        // Example: a 5-byte array ending in lead 0xE4 and one continuation byte has i = 3 and need
        // = 3 but only 2 bytes present, so 3 is returned and those 2 bytes wait for the next read.
        return (bytes.length - i < need) ? i : bytes.length;
    }

    public final void handleKey(SelectionKey key) {
        SocketChannel socketChannel = null;
        try {
            if (key.isValid()) {
                if (key.isAcceptable()) {
                    socketChannel = ((ServerSocketChannel)key.channel()).accept();
                    socketChannel.configureBlocking(false);
                    socketChannel.register(selector, SelectionKey.OP_READ);
                    Logger2.log("HeartbeatServer", "new socket come");
                }
                if (key.isReadable()) {
                    socketChannel = (SocketChannel) key.channel();
                    ByteBuffer buffer = ByteBuffer.allocate(1024);
                    int read = socketChannel.read(buffer);
                    if (read > 0) {
                        ((Buffer) buffer).flip();
                        byte[] bytes = new byte[pendingBytes.length + buffer.remaining()];
                        System.arraycopy(pendingBytes, 0, bytes, 0, pendingBytes.length);
                        buffer.get(bytes, pendingBytes.length, bytes.length - pendingBytes.length);
                        int complete = completeLength(bytes);
                        // Only the complete prefix is decoded; the cut tail becomes pendingBytes,
                        // or an empty array when nothing is cut.
                        pendingBytes = Arrays.copyOfRange(bytes, complete, bytes.length);
                        String message = new String(bytes, 0, complete, "UTF-8");
                        receiveBuffer.append(message);
                        int index;
                        // Cuts every complete frame off the front, without its delimiter. Example:
                        // "ABaabbaaCD" posts "AB" and keeps "CD" until its delimiter arrives.
                        while ((index = receiveBuffer.indexOf("aabbaa")) != -1) {
                            postMessage(new SocketMessage(receiveBuffer.substring(0, index), socketChannel));
                            receiveBuffer.delete(0, index + "aabbaa".length());
                        }
                    } else if (read < 0) {
                        // A read of -1 means the peer closed its side; the address is taken before
                        // the channel closes, and onClientDisconnected decides whether the server
                        // shuts down. A read of 0 does nothing.
                        String address = ((SocketChannel) key.channel()).socket().getInetAddress().getHostAddress();
                        key.cancel();
                        key.channel().close();
                        onClientDisconnected(address);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.log("HeartbeatServer", "HeartbeatServer handleInput :{?}", e.getMessage());

            // Any failure is treated as a disconnect of this key's peer: its channel is closed,
            // and a null address still closes the server while no client is bound.
            String address = null;

            if (key != null) {
                address = ((SocketChannel) key.channel()).socket().getInetAddress().getHostAddress();
                key.cancel();

                try {
                    if (key.channel() != null) {
                        key.channel().close();
                    }
                } catch (Exception ignored) {

                }
            }

            onClientDisconnected(address);
        }
    }

    @Override
    public void sendConnectRequest() {
        sendMessageType(3);
    }

    @Override
    public void sendConnectResponse(int type) {
        sendMessage(4, String.valueOf(type));
    }

    public void sendMessageType(int type) {
        sendMessage(type, "");
    }

    /**
     * Only a disconnect of the bound client, or any disconnect before one is bound, closes the
     * server; other sockets closing are ignored.
     */
    public final void onClientDisconnected(String address) {
        if (TextUtils.isEmpty(clientAddress) || clientAddress.equals(address)) {
            closeAndNotify();
        }
    }

    public final void parseMessage(SocketMessage socketMessage) {
        if (socketMessage == null) {
            return;
        }

        // Runs on the handler thread; the frame is matched by its prefix, and the text after the
        // prefix is the payload.
        String message = SocketMessage.getMessage(socketMessage);
        Logger2.log("HeartbeatServer", "receive msg = {?},socket = {?}", message, SocketMessage.getChannel(socketMessage));

        String msg = message.replaceAll("aabbaa", "");
        // Empty frames, as from back-to-back delimiters, are dropped.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        /*
         * 0. 握手请求
         * 1. 握手响应
         * 2. 心跳
         * 3. 连接请求
         * 4. 连接响应
         * 5. 解绑请求
         * 6. 解绑响应
         * 7. 网络状态请求
         * 8. 网络状态响应
         * 9. 发送一键导航指令请求消息
         * 10. 发送一键导航指令响应消息
         */
        if (msg.startsWith("MSG_HANDSHAKE_REQUEST")) {
            Logger2.log("HeartbeatServer", "reportMsg clientAddress = {?}", clientAddress);

            // The first handshake request binds its sender: its channel and address are kept, the
            // payload is parsed into the peer device for the listener, and a handshake response is
            // sent back.
            if (TextUtils.isEmpty(clientAddress)) {
                String content = msg.replace("MSG_HANDSHAKE_REQUEST", "");

                clientChannel = SocketMessage.getChannel(socketMessage);
                clientAddress = clientChannel.socket().getInetAddress().getHostAddress();

                DirectDevice target = DirectDevice.fromHandshakeMessage(content);
                receiver.onHandshakeRequest(clientAddress, target);
                sendMessageType(1);
            } else {
                String newAddress = SocketMessage.getChannel(socketMessage).socket().getInetAddress().getHostAddress();
                Logger2.log("HeartbeatServer", "reportMsg clientAddress = {?},new address = {?}", clientAddress, newAddress);

                // The bound host handshaking again takes over with its new channel; any other host
                // gets only a connect response with payload 2 on its own channel and stays
                // unbound.
                if (clientAddress.equals(newAddress)) {
                    clientChannel = SocketMessage.getChannel(socketMessage);
                    sendMessageType(1);
                } else {
                    sendMessageTo(4, String.valueOf(2), SocketMessage.getChannel(socketMessage));
                }
            }
        } else if (msg.startsWith("MSG_HANDSHAKE_RESPONSE")) {
            // 发送心跳
            startHandshake();
        } else if (msg.startsWith("MSG_CONNECT_REQUEST")) {
            String content = msg.replace("MSG_CONNECT_REQUEST", "");

            DirectDevice target = DirectDevice.fromConnectMessage(content);
            receiver.onConnectRequest(target);
        } else if (msg.startsWith("MSG_CONNECT_RESPONSE")) {
            String content = msg.replace("MSG_CONNECT_RESPONSE", "");

            int type;
            try {
                // A payload that is not a decimal int is logged and the frame dropped without
                // calling the listener.
                type = Integer.valueOf(content).intValue();
            } catch (NumberFormatException e) {
                Logger2.log("HeartbeatServer", "invalid connect response = {?}", content);
                return;
            }
            receiver.onConnectResponse(type);
        } else if (msg.startsWith("MSG_UNBIND_REQUEST")) {
            String content = msg.replace("MSG_UNBIND_REQUEST", "");

            DirectDevice target = DirectDevice.fromConnectMessage(content);
            receiver.onUnbindRequest(target);
        } else if (msg.startsWith("MSG_UNBIND_RESPONSE")) {
            String content = msg.replace("MSG_UNBIND_RESPONSE", "");

            // Boolean.valueOf is true only for "true" in any letter case; any other payload, empty
            // included, reads as false.
            boolean unbind = Boolean.valueOf(content).booleanValue();
            receiver.onUnbindResponse(unbind);
        } else if (msg.startsWith("MSG_NET_STATE_REQUEST")) {
            receiver.onNetStateRequest();
        } else if (msg.startsWith("MSG_NET_STATE_RESPONSE")) {
            String content = msg.replace("MSG_NET_STATE_RESPONSE", "");

            boolean state = Boolean.valueOf(content).booleanValue();
            receiver.onNetStateResponse(state);
        } else if (msg.startsWith("MSG_HANDSHAKE")) {
            // This bare heartbeat test comes after the handshake request and response tests,
            // because those prefixes also start with MSG_HANDSHAKE and would otherwise be taken as
            // heartbeats.
            scheduleHeartbeat();
        } else if (msg.startsWith("MSG_SEND_ONE_KEY_NAVI_MESSAGE_REQUEST")) {
            String content = msg.replace("MSG_SEND_ONE_KEY_NAVI_MESSAGE_REQUEST", "");
            int param;
            try {
                param = Integer.valueOf(content).intValue();
            } catch (NumberFormatException e) {
                Logger2.log("HeartbeatServer", "invalid one key navi request = {?}", content);
                return;
            }
            receiver.onOneKeyNaviMessageRequest(param);
        } else if (msg.startsWith("MSG_SEND_ONE_KEY_NAVI_MESSAGE_RESPONSE")) {
            receiver.onOneKeyNaviMessageResponse();
        }
    }

    @Override
    public void sendUnbindRequest() {
        sendMessageType(5);
    }

    @Override
    public void sendOneKeyNaviRequest(int param) {
        sendMessage(9, String.valueOf(param));
    }

    public void sendMessage(int types, String content) {
        // Goes to the bound client; before a handshake binds one, clientChannel is null and
        // nothing is written.
        sendMessageTo(types, content, clientChannel);
    }

    public void sendMessageTo(int type, String content, SocketChannel socketChannel) {
        // Types 0, 1, 3 and 5 append this device serialized and ignore content; 4, 6, 8 and 9
        // append content; 2, 7 and 10 are bare prefixes. An unknown type leaves msg empty, so only
        // the delimiter is sent.
        String msg = "";
        switch (type) {
            case 0:
                msg = "MSG_HANDSHAKE_REQUEST" + DirectDevice.toHandshakeMessage(this.device);
                break;
            case 1:
                msg = "MSG_HANDSHAKE_RESPONSE" + DirectDevice.toHandshakeMessage(this.device);
                break;
            case 2:
                msg = "MSG_HANDSHAKE";
                break;
            case 3:
                msg = "MSG_CONNECT_REQUEST" + DirectDevice.toConnectMessage(this.device);
                break;
            case 4:
                msg = "MSG_CONNECT_RESPONSE" + content;
                break;
            case 5:
                msg = "MSG_UNBIND_REQUEST" + DirectDevice.toConnectMessage(this.device);
                break;
            case 6:
                msg = "MSG_UNBIND_RESPONSE" + content;
                break;
            case 7:
                msg = "MSG_NET_STATE_REQUEST";
                break;
            case 8:
                msg = "MSG_NET_STATE_RESPONSE" + content;
                break;
            case 9:
                msg = "MSG_SEND_ONE_KEY_NAVI_MESSAGE_REQUEST" + content;
                break;
            case 10:
                msg = "MSG_SEND_ONE_KEY_NAVI_MESSAGE_RESPONSE";
                break;
        }

        writeToChannel(msg, socketChannel);
    }

    public final void writeToChannel(final String message, final SocketChannel socketChannel) {
        Logger2.log("HeartbeatServer", "writeMessage:{?},socketChannel = {?}", message, socketChannel);
        writeExecutor.execute(new Runnable() {
            public void run() {
                try {
                    if (socketChannel != null) {
                        byte[] bytes = (message + "aabbaa").getBytes("UTF-8");
                        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
                        buffer.put(bytes);
                        ((Buffer) buffer).flip();
                        socketChannel.write(buffer);
                    }
                } catch (Exception e) {
                    Logger2.log("HeartbeatServer", "writeMessage exception.", e, new Object[0]);
                }
            }
        });
    }

    /**
     * Pairs a frame's text with the channel it came on, so handshake replies can reach that sender
     * rather than the bound client.
     */
    public static class SocketMessage {
        public String        message;
        public SocketChannel channel;

        public SocketMessage(String message, SocketChannel channel) {
            this.message = message;
            this.channel = channel;
        }

        public static String getMessage(SocketMessage socketMessage) {
            return socketMessage.message;
        }

        public static SocketChannel getChannel(SocketMessage socketMessage) {
            return socketMessage.channel;
        }
    }
}
