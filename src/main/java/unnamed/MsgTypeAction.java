/*
 * Reads the msgType query parameter from a URI, falls back to 1 when it is missing, empty or not
 * an integer, and when run fetches messages of that type.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public class MsgTypeAction extends BaseProtocolAction {
    public int msgType;
    public String msgTypeKey = "msgType";

    public MsgTypeAction(Uri uri) {
        String queryParameter = uri.getQueryParameter("msgType");
        this.msgType = 1;
        if (!TextUtils.isEmpty(queryParameter)) {
            try {
                this.msgType = Integer.parseInt(queryParameter);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doAction() {
        ColomboMsgManager.fetchMsg(this.msgType);
    }
}
