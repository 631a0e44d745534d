package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.user.LogoutUserModel;

/**
 * Logs the user out of the app's account.
 */
public class LogoutUserAction extends ModelRequestAction<LogoutUserModel> {
    public LogoutUserAction(LogoutUserModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public LogoutUserAction(Intent intent) {
        this();
    }

    public LogoutUserAction() {
        super(new LogoutUserModel());
    }
}
