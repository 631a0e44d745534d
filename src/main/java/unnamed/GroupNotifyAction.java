package unnamed;

import android.net.Uri;

import com.autonavi.amapauto.protocol.model.client.ReqAgroupNotificationModel;

/**
 * A tapped push notice of a group trip (amapauto://agroup?type=..&teamNumber=..): the notice's
 * title and text and the URI's type and team number go to the engine in one model.
 */
public class GroupNotifyAction extends ModelRequestAction<ReqAgroupNotificationModel> {
    public GroupNotifyAction(ReqAgroupNotificationModel request) {
        super(request);
    }

    public static GroupNotifyAction create(String title, String message, Uri uri) {
        ReqAgroupNotificationModel model = new ReqAgroupNotificationModel();
        model.setTitle(title);
        model.setMessage(message);
        model.setType(ByteUtils3.parseIntOrDefault(uri.getQueryParameter("type"), 0));
        model.setTeamNumber(uri.getQueryParameter("teamNumber"));
        return new GroupNotifyAction(model);
    }
}
