/*
 * Runs a framed exchange over a Bluetooth socket: one side writes a frame and waits for a 4-byte
 * reply, the other reads a frame, checks it and answers with that reply. A frame is the marker
 * bytes 0x10 0x55, a 4-byte payload length, a checksum field the receiver reads as 16 bytes, then
 * the payload. handshakeThenReceive sends first and then receives, receiveThenHandshake the
 * reverse, so the two ends of a link use opposite methods. An accepted frame is parsed into the
 * DeviceInfo kept under lock, and stop() ends each loop at its next check.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class BluetoothHandshake {
    public static final String logTag = "eo0";

    /**
     * Guards session between the thread in handleIncoming and callers of getSession; stopped is
     * read and written without it.
     */
    public Object lock = new Object();
    public final Handler handler;
    /**
     * Null until a frame with a matching checksum arrives; later frames update this same object in
     * place.
     */
    public DeviceInfo session;
    /**
     * Loops test it between steps, but setting it does not wake a read() that is already blocked.
     */
    public boolean stopped;

    public BluetoothHandshake(Handler handler) {
        this.handler = handler;
        this.stopped = false;
    }

    /**
     * Returns the shared object itself, or null before any accepted frame.
     */
    public DeviceInfo getSession() {
        synchronized (lock) {
            return session;
        }
    }

    /**
     * Sends this side's frame, then waits for the peer's frame only if the peer replied 1. Any
     * failure to get the streams, a null stream, a failed step or an escaping exception gives
     * false.
     */
    public boolean handshakeThenReceive(BluetoothSocket bluetoothSocket) {
        InputStream inputStream;
        OutputStream outputStream;
        try {
            inputStream = bluetoothSocket.getInputStream();
            outputStream = bluetoothSocket.getOutputStream();
        } catch (final IOException ignored) {
            return false;
        }

        if (inputStream != null && outputStream != null) {
            try {
                if (!sendHandshake(inputStream, outputStream, ProtocolParser.buildHandshake(null, null, null))) {
                    return false;
                }
                return handleIncoming(inputStream, outputStream);
            } catch (final Exception ignored) {
                // Ignore
            }
        }
        return false;
    }

    /**
     * Accepts the peer's frame first and sends its own only after replying 1 to it.
     */
    public boolean receiveThenHandshake(BluetoothSocket bluetoothSocket) {
        InputStream inputStream;
        OutputStream outputStream;
        try {
            inputStream = bluetoothSocket.getInputStream();
            outputStream = bluetoothSocket.getOutputStream();
        } catch (final IOException ignored) {
            return false;
        }

        if (inputStream != null && outputStream != null) {
            try {
                if (!handleIncoming(inputStream, outputStream)) {
                    return false;
                }
                return sendHandshake(inputStream, outputStream, ProtocolParser.buildHandshake(null, null, null));
            } catch (final Exception ignored) {
                // Ignore
            }
        }
        return false;
    }

    /**
     * Writes the whole frame, then reads a 4-byte reply one byte at a time. A reply of 1 returns
     * true; any other value writes the full frame again. Example: the peer answers 0 after a
     * checksum mismatch, the frame is resent, and a following 1 returns true. An exception or
     * stop() returns false.
     */
    public final boolean sendHandshake(InputStream inputStream, OutputStream outputStream, byte[] handshake) {
        int read;
        byte[] buffer;
        boolean done = false;
        boolean handshakeSuccess = false;

        // Resend until the peer acknowledges with 1
        while (!done && !stopped) {
            try {
                // Send the command and data
                {
                    int handshakeSize = handshake.length;

                    outputStream.write(0x10);
                    outputStream.write(0x55);
                    // Counts payload bytes only; the receiver counts down from this number while
                    // reading the payload.
                    outputStream.write(ByteUtils2.intToBytes(handshakeSize));
                    outputStream.write(ByteUtils2.checksum(handshake));
                    outputStream.write(handshake);
                    outputStream.flush();

                    // Wait for the response
                    {
                        read = 0;

                        buffer = new byte[1];
                        byte[] byteHandshakeCompleted = new byte[4];

                        while (!stopped) {
                            // Read the 1 byte
                            inputStream.read(buffer, 0, buffer.length);
                            byteHandshakeCompleted[read++] = buffer[0];

                            if (read == byteHandshakeCompleted.length) {
                                // Compared against 1, the value the receiving side writes with
                                // intToBytes(1) when it accepts a frame.
                                int iHandshakeCompleted = ByteUtils2.bytesToInt(byteHandshakeCompleted);

                                // Check the response value
                                if (iHandshakeCompleted == 1) {
                                    handshakeSuccess = true;
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Ends the outer loop with handshakeSuccess still false, after posting what=2,
                // arg1=-2, arg2=-1 to the handler.
                done = true;

                handler.obtainMessage(2, -2, -1).sendToTarget();
            }
        }

        return handshakeSuccess;
    }

    /**
     * Polls every 10 ms until a frame with a matching checksum arrives, copies its parsed fields
     * into session, replies intToBytes(1) and returns true. On a mismatch it replies intToBytes(0)
     * and keeps polling for the resend. stop() or any exception returns false.
     */
    public final boolean handleIncoming(InputStream inputStream, OutputStream outputStream) {
        long size;
        int read;
        byte[] byteBufferSize;
        byte[] buffer;
        // True while the next bytes belong to the 22-byte header; false from an accepted header
        // until the payload count reaches zero.
        boolean headerDone = true;
        byte[] checksum = new byte[0x10];

        do {
            if (stopped) {
                break;
            }
            try {
                // Check for data in the input stream
                if (inputStream.available() > 0) {
                    ByteArrayOutputStream outputStream2 = new ByteArrayOutputStream();
                    byte[] buffer2 = new byte[22];
                    // Stays -1 when the markers are wrong, so no reply is written for that frame.
                    size = -1;
                    read = 0;

                    do {
                        if (stopped) {
                            return false;
                        }

                        if (headerDone) {
                            // Read the 1 byte
                            byte[] buffer3 = new byte[1];
                            inputStream.read(buffer3, 0, buffer3.length);

                            buffer2[read++] = buffer3[0];

                            if (read == buffer2.length) {
                                // A header with the wrong markers is dropped, and the next poll
                                // starts over with a fresh 22-byte buffer.
                                if (buffer2[0] != 0x10 || buffer2[1] != 0x55) {
                                    break;
                                }

                                // Bytes 2-5 hold the length and bytes 6-21 the checksum.
                                byteBufferSize = Arrays.copyOfRange(buffer2, 2, 6);
                                size = ByteUtils2.bytesToInt(byteBufferSize);

                                checksum = Arrays.copyOfRange(buffer2, 6, 22);
                                headerDone = false;
                            }
                            continue;
                        }

                        read = 0;

                        buffer = new byte[4092];

                        // Up to 4092 bytes per pass. Example: a 5000-byte payload takes at least
                        // two passes (4092, then 908), leaving size at 0.
                        int bytesRead = inputStream.read(buffer);
                        outputStream2.write(buffer, 0, bytesRead);
                        size -= bytesRead;

                        if (size <= 0) {
                            headerDone = true;
                            break;
                        }
                    } while (true);

                    if (stopped) {
                        return false;
                    }

                    // A reply is written only when exactly size bytes were counted; a negative
                    // remainder gets neither 0 nor 1.
                    if (size == 0 && headerDone) {
                        byte[] byteBuffer = outputStream2.toByteArray();
                        byte[] iChecksumOfOne = checksum;

                        // If the checksum matches reply with a 0x01
                        if (ByteUtils2.verifyChecksum(byteBuffer, iChecksumOfOne)) {
                            // Only the fields are copied, so references already returned by
                            // getSession see the new values.
                            DeviceInfo session = ProtocolParser.parseConfig(new ByteArrayInputStream(byteBuffer));

                            synchronized (lock) {
                                if (this.session == null) {
                                    this.session = new DeviceInfo();
                                }
                                this.session.deviceName = session.deviceName;
                                this.session.deviceId = session.deviceId;
                                this.session.networkName = session.networkName;
                                this.session.networkKey = session.networkKey;
                                this.session.port = session.port;
                                // 地址固定使用 127.0.0.1
                                this.session.ipAddress = "127.0.0.1";
                            }

                            outputStream.write(ByteUtils2.intToBytes(1));
                            return true;
                        }
                        outputStream.write(ByteUtils2.intToBytes(0));
                    }
                }
                Thread.sleep(10);
            } catch (Exception e) {
                handler.obtainMessage(2, -2, -1).sendToTarget();
                LogUtils.error(logTag, "Bluetooth handshake, caught an exception while calling read()", e);
                break;
            }
        } while (true);
        return false;
    }

    /**
     * Only sets the flag; a read already blocked continues until data or an error arrives.
     */
    public void stop() {
        stopped = true;
    }
}
