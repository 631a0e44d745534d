package unnamed;

import com.autonavi.amapauto.agroup.aimsdk.AIMAudioMessage;
import com.autonavi.amapauto.agroup.aimsdk.AIMConfig;
import com.autonavi.amapauto.agroup.aimsdk.AIMGroupCreateParam;

import java.util.ArrayList;

/**
 * Operations on an instant-messaging group SDK; group calls take the group id and member lists are
 * passed as ArrayList.
 */
public interface AimSdkApi {
    void setConfig(AIMConfig config);
    void sendAudioMessage(String id, AIMAudioMessage message);
    void sendTextMessage(String id, String text);
    void sendTimedMessage(String id, long time, int type);
    void setPriority(String id, int priority);
    void startSession(int type, String id, String name, String extra);
    void createGroup(AIMGroupCreateParam param);
    void addMembers(String groupId, ArrayList<String> members);
    void removeMembers(String groupId, ArrayList<String> members);
    void renameGroup(String groupId, String name);
    void muteGroup(String groupId);
    void unmuteGroup(String groupId);
    void dismissGroup(String groupId);
    void leaveGroup(String groupId);
    void quitGroup(String groupId);
    void joinGroup(String groupId);
}
