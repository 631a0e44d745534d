/*
 * Android Handler that turns messages posted to its Looper into single command writes on the
 * socket given through setSocket. Each handled what-code (1, 2, 3, 5, 6, 8, 9) is passed unchanged
 * to ByteUtils.sendCommand. Failures are printed and, in debug mode, logged, and handling then
 * carries on. Codes 2 and 3 also set or clear the shared ControlConfig.isPlaying flag. Messages
 * run on the looper's thread, so the writes happen there too.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.net.Socket;

public class ProtocolHandler extends Handler {
    /**
     * Every command is written to this socket. setSocket replaces it, so messages handled after
     * that call go to the new socket.
     */
    public Socket socket;


    public ProtocolHandler(Looper looper) {
        super(looper);
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The command sent equals msg.what, so a message with what 9 writes command 9. Values such
        // as 4, 7 or anything unlisted fall through without sending or logging.
        switch (msg.what) {
            case 2:
                try {
                    ByteUtils.sendCommand(socket, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("ProtocolHandler.rzc","MSG_ID_PLAY e = {?}", new Object[]{Log.getStackTraceString(e)});
                    }
                }
                // isPlaying becomes true even when sending the play command failed, because the
                // flag is set after the catch.
                ControlConfig.isPlaying = true;
                break;
            case 3:
                try {
                    ByteUtils.sendCommand(socket,3);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("ProtocolHandler.rzc", "MSG_ID_STOP e = {?}", new Object[]{Log.getStackTraceString(e)});
                    }
                }
                // Likewise, the flag is cleared after the stop command whether or not it was sent.
                ControlConfig.isPlaying = false;
                break;
            case 5:
                try {
                    ByteUtils.sendCommand(socket, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("ProtocolHandler.rzc", "MSG_ID_RESPONSE_BACKGROUND_MAP_ERROR e = {?}", new Object[]{Log.getStackTraceString(e)});
                    }
                }
                break;
            case 6:
                try {
                    ByteUtils.sendCommand(socket, 6);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("ProtocolHandler.rzc", "MSG_ID_RESPONSE_BACKGROUND_MAP_SUCCESS {?}", new Object[]{Log.getStackTraceString(e)});
                    }
                }
                break;
            case 8:
                try {
                    ByteUtils.sendCommand(socket, 8);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("ProtocolHandler.rzc", "MSG_ID_RESPONSE_PARTIAL_MAP_ERROR e = {?}", new Object[]{Log.getStackTraceString(e)});
                    }
                }
                break;
            case 9:
                try {
                    ByteUtils.sendCommand(socket, 9);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("ProtocolHandler.rzc", "MSG_ID_RESPONSE_PARTIAL_MAP_SUCCESS e = {?}", new Object[]{Log.getStackTraceString(e)});
                    }
                }
                break;
            case 1:
                try {
                    ByteUtils.sendCommand(socket,1);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalFlags.isDebug) {
                        Logger.log("ProtocolHandler.rzc", "MSG_ID_Heart e = {?}", new Object[]{Log.getStackTraceString(e)});
                    }
                }
                break;
        }
    }
}
