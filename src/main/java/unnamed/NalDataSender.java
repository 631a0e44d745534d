/*
 * Forwards received byte arrays to an RTP session. The constructor opens the session through
 * initSender and then enables sending, so onData passes data to sendData at once. Both initSender
 * and onData act only while state is 5, which the shown code never changes. Send exceptions are
 * swallowed and logged only in debug mode.
 */
package unnamed;

public class NalDataSender implements BytesReceiver {
    public int state = 5;
    public RtpSessionManager sender;
    public boolean canSend = false;

    public NalDataSender(ValueProvider vp) {
        initSender(vp);
        enable();
    }

    public void initSender(ValueProvider vp) {
        if (state == 5) {
            sender = new RtpSessionManager(vp);
            sender.openSession();
        }
    }

    public void enable() {
        canSend = true;
    }

    @Override
    public void onData(byte[] data) {
        if (GlobalFlags.isDebug) {
            Logger.log("SendDataManager", " Communication onSendNalData isCanSend = " + canSend, new Object[0]);
        }
        if (!canSend) {
            return;
        }
        try {
            if (state == 5) {
                sender.sendData(data);
            }
        } catch (Exception e) {
            if (GlobalFlags.isDebug) {
                Logger.log("SendDataManager", " Communication onSendNalData e = " + e.toString(), new Object[0]);
            }
        }
    }
}
