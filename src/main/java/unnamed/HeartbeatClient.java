/*
 * Runs as a thread that keeps a non-blocking TCP connection to port 8896 at a fixed address and
 * exchanges text messages, each ended by the terminator "aabbaa". run connects and then loops on a
 * selector: handleKey finishes the connect, sends a handshake request and splits incoming bytes
 * into messages. Those messages are posted to a private HandlerThread, where handleReceived
 * dispatches them by prefix to the ConnectionEventListener. Outgoing messages are built by
 * sendCommand and written from a one-thread executor. Failures go through reconnect, which spends
 * a shared budget of five retries that refills on each successful connect; once it runs out, the
 * listener hears of the loss and stopRunning tears everything down.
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
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartbeatClient extends Thread implements HandShakeTask {
    public ConnectionEventListener ealistener;
    /**
     * One worker keeps writes in call order; the queue holds at most 100 pending writes, and under
     * the default rejection policy a further execute throws in the caller's thread.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(100));
    public DirectDevice info;
    public Handler messageHandler;
    public HandlerThread messageThread;
    /**
     * Holds decoded text of a message whose terminator has not arrived yet, carried across reads.
     */
    public StringBuilder receivedBuffer = new StringBuilder();
    /**
     * Holds trailing bytes past the length HeartbeatServer.completeLength accepted; they are put
     * in front of the next read's bytes.
     */
    public byte[] pendingBytes = new byte[0];
    /**
     * Set by the first handshake response on a connection; it stops repeated handshake requests
     * and replies, and reconnect clears it.
     */
    public boolean receivedHandShake = false;
    public int retries = 5;
    public String serverUrl = "192.168.49.1";
    public Selector selector;
    public SocketChannel socketChannel;
    public boolean start = true;

    public HeartbeatClient(ConnectionEventListener eventListener, DirectDevice preDevice) {
        this.ealistener = eventListener;
        this.info = preDevice;
        // The device record is filled in here so every later handshake or connect message
        // serialises these values.
        preDevice.appName = AppInfo.getInstance().getAppName();
        this.info.model = Build.MODEL;
        this.info.deviceId = DeviceInfoProvider.getInstance().getDeviceId();
        HandlerThread handlerThread = new HandlerThread("HeartbeatClientMessageThread");
        this.messageThread = handlerThread;
        handlerThread.start();
        // The handler runs on messageThread's looper, so handleReceived runs off the selector
        // thread, one message at a time in posting order.
        this.messageHandler = new Handler(this.messageThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    String text = (String) message.obj;
                    if (!TextUtils.isEmpty(text)) {
                        HeartbeatClient.this.handleReceived(text);
                    }
                }
            }
        };
    }

    public final void enqueueMessage(String string) {
        // After stopRunning the handler is null and messages are dropped.
        if(messageHandler == null){
            return;
        }
        Message message = Message.obtain();
        message.what = 1;
        message.obj = string;
        messageHandler.sendMessage(message);
    }

    public final void closeChannels() {
        Selector selector = this.selector;
        if(selector != null){
            try{
                // wakeup releases a select that is still blocked before the selector is closed;
                // each field is cleared only if its close succeeds, and a failure on the selector
                // still lets the channel close.
                selector.wakeup();
                selector.close();
                this.selector = null;
            } catch(Exception e){
                Logger2.logException("HeartbeatClient", "close selector exception.", e, new Object[0]);
            }
        }
        SocketChannel socketChannel = this.socketChannel;
        if(socketChannel != null){
            try{
                socketChannel.close();
                this.socketChannel = null;
            } catch(IOException e){
                Logger2.logException("HeartbeatClient", "close server exception.", e, new Object[0]);
            }
        }
    }

    /**
     * Decrements before testing: starting from 5, the first four calls return false and the fifth
     * returns true.
     */
    public final boolean shouldGiveUp(){
        this.retries--;
        return this.retries <= 0;
    }

    /**
     * connect and reconnect call each other on failure, so the retry budget bounds this recursion;
     * the one-second sleep spaces the attempts.
     */
    public final void connect() {
        setName("HeartbeatClient");
        Logger2.log("HeartbeatClient", "start HeartbeatClient init");
        try {
            Thread.sleep(1000);
            this.selector = Selector.open();
            SocketChannel channel = SocketChannel.open();
            this.socketChannel = channel;
            channel.configureBlocking(false);
            // Interest 8 is SelectionKey.OP_CONNECT, registered before connect is started so
            // completion is reported by the selector.
            this.socketChannel.register(this.selector, 8);
            this.socketChannel.connect(new InetSocketAddress(this.serverUrl, 8896));
            Logger2.log("HeartbeatClient", "HeartbeatClient inited");
        } catch (Exception e) {
            Logger2.log("HeartbeatClient", "HeartbeatClient error :{?}", e.getMessage());
            this.reconnect();
        }
    }

    public final void reconnect() {
        if (shouldGiveUp()) {
            ConnectionEventListener listener = this.ealistener;
            // The listener hears of the loss only while the client is still running; stopRunning
            // also nulls it.
            if (listener != null && this.start) {
                listener.onConnectionLost();
            }
            stopRunning();
        } else {
            // Clearing the flag makes the next connect event send a fresh handshake request.
            this.receivedHandShake = false;
            closeChannels();
            connect();
        }
    }

    public final void resetRetries(){
        this.retries = 5;
    }

    @Override
    public void run(){
        resetRetries();
        connect();
        while(this.start){
            try{
                // Waits at most 30 seconds; an empty selected set means no event in that window
                // and is reported as a lost connection, but the loop keeps going. Once stopRunning
                // closes the selector, select throws, start is false, no reconnect follows and the
                // loop ends.
                this.selector.select(30000);
                Set<SelectionKey> set = this.selector.selectedKeys();
                if(set.isEmpty()){
                    Logger2.log("HeartbeatClient", "read time out");
                    ealistener.onConnectionLost();
                }
                Iterator<SelectionKey> it = set.iterator();
                while(it.hasNext()){
                    SelectionKey sk = it.next();
                    // The selector never clears its selected set itself; without this removal the
                    // same key would be handled again on the next pass.
                    it.remove();
                    handleKey(sk);
                }
            } catch(Exception e){
                Logger2.log("HeartbeatClient", "HeartbeatClient error :{?}", e.getMessage());
                if (this.start) {
                    this.reconnect();
                }
            }
        }
    }

    @Override
    public void stopRunning(){
        Logger2.log("HeartbeatClient", "stopRunning ");
        // Only the first call does anything, so repeated stops are harmless.
        if(this.start){
            this.start = false;
            this.ealistener = null;
            Handler handler = this.messageHandler;
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
                this.messageHandler = null;
            }
            HandlerThread handlerThread = this.messageThread;
            if(handlerThread != null){
                handlerThread.quit();
                this.messageThread = null;
            }
            closeChannels();
        }
    }

    public final void handleKey(SelectionKey selectionKey) {
        try {
            if (selectionKey.isValid()) {
                if (selectionKey.isConnectable()) {
                    if (this.socketChannel.isConnectionPending()) {
                        this.socketChannel.finishConnect();
                        // Interest 1 is OP_READ, replacing the connect interest; the retry budget
                        // refills because the link is up.
                        this.socketChannel.register(this.selector, 1);
                        resetRetries();
                    }
                    if (!this.receivedHandShake) {
                        sendSimple(0);
                    }
                }
                if (selectionKey.isReadable()) {
                    // At most 1024 bytes are read per event; anything left stays in the socket for
                    // the next select.
                    ByteBuffer buffer = ByteBuffer.allocate(1024);
                    int read = this.socketChannel.read(buffer);
                    Logger2.log("HeartbeatClient", "readBytes = {?}", Integer.valueOf(read));
                    if (read > 0) {
                        ((Buffer) buffer).flip();
                        // The carried bytes come first. For example, 2 carried bytes plus 10 read
                        // give 12; if completeLength returns 11, those 11 are decoded and 1 byte
                        // is carried again.
                        byte[] bytes = new byte[this.pendingBytes.length + buffer.remaining()];
                        System.arraycopy(this.pendingBytes, 0, bytes, 0, this.pendingBytes.length);
                        buffer.get(bytes, this.pendingBytes.length, buffer.remaining());
                        int complete = HeartbeatServer.completeLength(bytes);
                        this.pendingBytes = Arrays.copyOfRange(bytes, complete, bytes.length);
                        String text = this.receivedBuffer.append(new String(bytes, 0, complete, "UTF-8")).toString();
                        this.receivedBuffer = new StringBuilder();
                        // For example, "AaabbaaB" splits into "A" and "B": "A" is posted and "B"
                        // stays buffered. "AaabbaaBaabbaa" splits into the same two parts because
                        // split drops the trailing empty string, and endsWith makes "B" posted
                        // too.
                        if (text.indexOf("aabbaa") == -1) {
                            this.receivedBuffer.append(text);
                        } else {
                            String[] parts = text.split("aabbaa");
                            for (int i = 0; i < parts.length; i++) {
                                this.receivedBuffer.append(parts[i]);
                                if (i != parts.length - 1) {
                                    enqueueMessage(this.receivedBuffer.toString());
                                    this.receivedBuffer = new StringBuilder();
                                } else if (text.endsWith("aabbaa")) {
                                    enqueueMessage(this.receivedBuffer.toString());
                                    this.receivedBuffer = new StringBuilder();
                                }
                            }
                        }
                    } else if (read < 0) {
                        Logger2.log("HeartbeatClient", "readBytes <0");
                        selectionKey.cancel();
                        reconnect();
                    }
                }
            }
        } catch (Exception e) {
            Logger2.log("HeartbeatClient", "handleInput :{?}", e.getMessage());
            if (selectionKey != null) {
                selectionKey.cancel();
            }
            reconnect();
        }
    }

    public void writeMessage(String data){
        Logger2.log("HeartbeatClient", "writeMessage:{?}", data);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null channel, as after closeChannels, means the write is skipped.
                    if (HeartbeatClient.this.socketChannel == null) {
                        return;
                    }
                    byte[] bytes = (data + "aabbaa").getBytes("UTF-8");
                    ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
                    buffer.put(bytes);
                    ((Buffer) buffer).flip();
                    HeartbeatClient.this.socketChannel.write(buffer);
                } catch (Exception e) {
                    Logger2.logException("HeartbeatClient", "writeMessage exception.", e, new Object[0]);
                }
            }
        });
    }

    public void sendSimple(int type) {
        sendCommand(type, "");
    }

    /**
     * Types 0 to 10 select a prefix: 0, 1, 3 and 5 append the serialised device record, 4, 6, 8
     * and 9 append data, and 2, 7 and 10 ignore data. Any other type sends an empty message, which
     * writeMessage still terminates.
     */
    public void sendCommand(int type, String data){
        String message;
        switch (type) {
            case 0:
                message = "MSG_HANDSHAKE_REQUEST" + DirectDevice.toHandshakeMessage(this.info);
                break;
            case 1:
                message = "MSG_HANDSHAKE_RESPONSE" + DirectDevice.toHandshakeMessage(this.info);
                break;
            case 2:
                message = "MSG_HANDSHAKE";
                break;
            case 3:
                message = "MSG_CONNECT_REQUEST" + DirectDevice.toConnectMessage(this.info);
                break;
            case 4:
                message = "MSG_CONNECT_RESPONSE" + data;
                break;
            case 5:
                message = "MSG_UNBIND_REQUEST" + DirectDevice.toConnectMessage(this.info);
                break;
            case 6:
                message = "MSG_UNBIND_RESPONSE" + data;
                break;
            case 7:
                message = "MSG_NET_STATE_REQUEST";
                break;
            case 8:
                message = "MSG_NET_STATE_RESPONSE" + data;
                break;
            case 9:
                message = "MSG_SEND_ONE_KEY_NAVI_MESSAGE_REQUEST" + data;
                break;
            case 10:
                message = "MSG_SEND_ONE_KEY_NAVI_MESSAGE_RESPONSE";
                break;
            default:
                message = "";
                break;
        }
        writeMessage(message);
    }

    public final void handleReceived(String string) {
        // handleKey posts text already stripped of the terminator; this removal also drops any
        // copy left inside the text.
        String message = string.replaceAll("aabbaa", "");
        Logger2.log("HeartbeatClient", "receive msg = {?}", message);
        // Order matters here: "MSG_HANDSHAKE" is a prefix of the longer names, so it is tested
        // late. A "MSG_HANDSHAKE_REQUEST" from the peer matches none of the earlier prefixes and
        // gets the type-2 reply.
        if (message.startsWith("MSG_HANDSHAKE_RESPONSE")) {
            // Only the first response on a connection is answered with type 1 and reported.
            if (!this.receivedHandShake) {
                this.receivedHandShake = true;
                sendSimple(1);
                this.ealistener.onHandshakeResponse(this.serverUrl, DirectDevice.fromHandshakeMessage(message.replace("MSG_HANDSHAKE_RESPONSE", "")));
            }
        } else if (message.startsWith("MSG_CONNECT_REQUEST")) {
            this.ealistener.onConnectRequest(DirectDevice.fromConnectMessage(message.replace("MSG_CONNECT_REQUEST", "")));
        } else if (message.startsWith("MSG_CONNECT_RESPONSE")) {
            // The payload must parse as an int; Boolean.valueOf below yields true only for "true"
            // in any letter case.
            this.ealistener.onConnectResponse(Integer.valueOf(message.replace("MSG_CONNECT_RESPONSE", "")).intValue());
        } else if (message.startsWith("MSG_UNBIND_REQUEST")) {
            this.ealistener.onUnbindRequest(DirectDevice.fromConnectMessage(message.replace("MSG_UNBIND_REQUEST", "")));
        } else if (message.startsWith("MSG_UNBIND_RESPONSE")) {
            this.ealistener.onUnbindResponse(Boolean.valueOf(message.replace("MSG_UNBIND_RESPONSE", "")).booleanValue());
        } else if (message.startsWith("MSG_NET_STATE_REQUEST")) {
            this.ealistener.onNetStateRequest();
        } else if (message.startsWith("MSG_NET_STATE_RESPONSE")) {
            this.ealistener.onNetStateResponse(Boolean.valueOf(message.replace("MSG_NET_STATE_RESPONSE", "")).booleanValue());
        } else if (message.startsWith("MSG_HANDSHAKE")) {
            sendSimple(2);
        } else if (message.startsWith("MSG_SEND_ONE_KEY_NAVI_MESSAGE_REQUEST")) {
            this.ealistener.onOneKeyNaviMessageRequest(Integer.valueOf(message.replace("MSG_SEND_ONE_KEY_NAVI_MESSAGE_REQUEST", "")).intValue());
        } else if (message.startsWith("MSG_SEND_ONE_KEY_NAVI_MESSAGE_RESPONSE")) {
            this.ealistener.onOneKeyNaviMessageResponse();
        }
    }

    @Override
    public void sendUnbindRequest() {
        sendSimple(5);
    }

    @Override
    public void sendConnectRequest() {
        sendSimple(3);
    }

    /**
     * The code goes out as decimal text after MSG_CONNECT_RESPONSE, the form handleReceived parses
     * back with Integer.valueOf.
     */
    @Override
    public void sendConnectResponse(int type) {
        sendCommand(4, String.valueOf(type));
    }

    @Override
    public void sendOneKeyNaviRequest(int i){
        sendCommand(9, String.valueOf(i));
    }
}
