/*
 * Moves encoded NAL data onto a shared background thread and sends it over an RTP session.
 * openSession and sendData only post messages to one handler on RtpThread's looper, so the session
 * is created and every send runs on that thread, in posting order. sendData puts the bytes in
 * NalDataQueue and posts one send message per item. Each send message polls one item, runs it
 * through the NalUtils conversions and hands it to the static RtpSession.rtpSession. openSession
 * must come first, or the polled data is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class RtpSessionManager {
    public static class RtpHandler extends Handler {
        /**
         * OPEN builds the session; SEND drains one queued item.
         */
        private static final int MSG_ID_OPEN = 0;
        private static final int MSG_ID_SEND = 1;
        /**
         * Written only on the handler thread. It stays null if the RtpSession constructor throws,
         * and every later send then polls its data and drops it.
         */
        public RtpSession session;
        public ValueProvider config;

        public RtpHandler(Looper looper, ValueProvider config) {
            super(looper);
            this.config = config;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ID_OPEN:
                    if (GlobalFlags.isDebug) {
                        Logger.log("RtpSessionManager.rzc", "MSG_ID_OPEN", new Object[]{});
                    }
                    try {
                        // A failure is logged and leaves session null instead of propagating out
                        // of the looper.
                        session = new RtpSession(this.config);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (GlobalFlags.isDebug) {
                            Logger.log("RtpSessionManager.rzc", "RTP发送数据异常:" + e, new Object[]{});
                        }
                    }
                    break;

                case MSG_ID_SEND:
                    if (GlobalFlags.isDebug) {
                        Logger.log("RtpSessionManager", " Communication RtpHandler::handleMessage  MSG_ID_SEND");
                    }
                    // Polls one item per message. Because sendData queues one item per message,
                    // the queue and the messages stay matched; a null poll is logged and ignored.
                    byte[] data = NalDataQueue.pollNalData();
                    sendDataWithRtp(data);
                    break;
            }

        }

        /**
         * Converts the data with the RTP session, re-frames it as NAL, then sends it while
         * playback is on.
         */
        public void sendDataWithRtp(byte[] data) {
            if (GlobalFlags.isDebug) {
                StringBuilder msg = new StringBuilder(" Communication sendDataWithRtp ");
                msg.append(" data.length = ").append(data != null ? data.length : "0");
                msg.append(" data[] = ").append(NalUtils.toHexString(data, 0));
                Logger.log("RtpSessionManager", msg.toString());
            }

            // Only the handler's session field is checked here, while the conversion and the send
            // use the static RtpSession.rtpSession.
            if (session != null) {
                if (GlobalFlags.isDebug) {
                    Logger.log("RtpSessionManager", "Communication sendDataWithRtp initSession.rtpSession.seqNum = " + RtpSession.rtpSession.getSeqNum());
                }

                if (data != null) {
                    if (GlobalFlags.isDebug) {
                        Logger.log("RtpSessionManager", "Communication sendDataWithRtp data != null");
                    }

                    // These timings, and the ones below, feed only the debug log.
                    long qWTime = System.currentTimeMillis();

                    byte[] byTagData = NalUtils.convertNalWithRtpSession(RtpSession.rtpSession, data);

                    byte[] newData = NalUtils.convertToNal(byTagData);

                    if (GlobalFlags.isDebug) {
                        StringBuilder msg = new StringBuilder(" Communication sendDataWithRtp ");
                        msg.append(" newData.length = ").append(newData != null ? newData.length : "0");
                        msg.append(" newData[] = ").append(NalUtils.toHexString(newData, 0));
                        Logger.log("RtpSessionManager", msg.toString());
                    }

                    if (newData != null) {
                        if (GlobalFlags.isDebug) {
                            Logger.log("RtpSessionManager", "Communication sendDataWithRtp newData != null");
                        }

                        if (GlobalFlags.isDebug) {
                            Logger.log("RtpSessionManager", "Communication sendDataWithRtp single package");
                        }

                        // Empty converted output is skipped without a log.
                        if (newData.length > 0) {
                            long startTime = System.currentTimeMillis();

                            if (GlobalFlags.isDebug) {
                                Logger.log("RtpSessionManager", "Communication sendDataWithRtp ControlConfig.isPackStart = " + ControlConfig.isPlaying);
                            }

                            // While ControlConfig.isPlaying is false the data is converted and
                            // then silently discarded, and it is not re-queued.
                            if (ControlConfig.isPlaying) {

                                RtpSession.rtpSession.send(newData);
                            }
                            long endTime = System.currentTimeMillis();

                            if (GlobalFlags.isDebug) {
                                Logger.log("RtpSessionManager", "Communication sendDataWithRtp 发送用时：" + (endTime - startTime));
                            }
                        }
                    } else {
                        if (GlobalFlags.isDebug) {
                            Logger.log("RtpSessionManager", "Communication sendDataWithRtp newData == null");
                        }
                    }

                    long qEWTime = System.currentTimeMillis();

                    if (GlobalFlags.isDebug) {
                        Logger.log("RtpSessionManager", "Communication sendDataWithRtp 转换+发送用时：" + (qEWTime - qWTime));
                    }
                } else {
                    if (GlobalFlags.isDebug) {
                        Logger.log("RtpSessionManager", "Communication sendDataWithRtp data == null");
                    }
                }
            } else {
                if (GlobalFlags.isDebug) {
                    Logger.log("RtpSessionManager", "Communication sendDataWithRtp initSession == null");
                }
            }

        }
    }

    /**
     * Taken from RtpThread at construction. The thread must already be started, because
     * HandlerThread.getLooper returns null otherwise.
     */
    public HandlerThread handlerThread = RtpThread.handlerThread;
    public RtpHandler handler;

    public RtpSessionManager(ValueProvider config) {
        handler = new RtpHandler(handlerThread.getLooper(), config);
    }

    public void openSession() {
        if (handler != null) {
            handler.sendEmptyMessage(RtpHandler.MSG_ID_OPEN);
        }
    }

    public void sendData(byte[] data) {
        if (GlobalFlags.isDebug) {
            StringBuilder msg = new StringBuilder(" Communication sendData ");
            msg.append(" data.length = ").append(data != null ? data.length : "0");
            msg.append(" data[] = ").append(NalUtils.toHexString(data, 0));
            Logger.log("RtpSessionManager", msg.toString());
        }

        // A missing handler, or null or empty data, ends the call without queuing.
        if (handler != null && data != null && data.length > 0) {
            if (GlobalFlags.isDebug) {
                Logger.log("RtpSessionManager", " Communication sendData  rtpHandler!=null && data!=null && data.length>0");
            }
            // The item is queued before the message is posted, so the handler finds it when the
            // message runs.
            NalDataQueue.offerNalData(data);
            handler.sendEmptyMessage(RtpHandler.MSG_ID_SEND);
        }
    }
}
