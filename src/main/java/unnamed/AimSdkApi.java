/*
 * Declares the calls made into the group messaging SDK. They cover login and configuration,
 * conversation lookup and state, message history and read marks, and audio send and download.
 * Every method returns void, so none hands a result back to its caller.
 */
package unnamed;

import com.autonavi.amapauto.agroup.aimsdk.AIMAudioMessage;
import com.autonavi.amapauto.agroup.aimsdk.AIMConfig;
import com.autonavi.amapauto.agroup.aimsdk.AIMGroupCreateParam;

import java.util.ArrayList;

/**
 * Operations on the instant-messaging group SDK: account, conversations, messages and audio; id
 * lists are passed as ArrayList.
 */
public interface AimSdkApi {
    void login(String accountInfo);
    void setIMConfig(AIMConfig config);
    void logout(String accountInfo);
    void getConversation(String conversationID);
    void loadConversationsWithCid(String cid, int conversationType);
    void setConversationActive(String cid);
    void createGroupConversation(AIMGroupCreateParam param);
    void getConversationUnreadMessageCount(String conversationID);
    void hideConversation(String conversationID);
    void clearConversationUnreadMessageCount(String conversationID, String content);
    void loadListPreviousMsgs(String conversationID, long timestamp, int count);
    void deleteMessages(String cid, ArrayList<String> msgIDList);
    void updateMessageToRead(String cid, ArrayList<String> msgIDList);
    void sendAudio(String cid, AIMAudioMessage message);
    void downloadAudio(String url, String filePath);
    /**
     * Unlike the other methods, this one carries the outcome of a token fetch inward as its
     * arguments: an error code, a user id, a provider name and the token.
     */
    void onAuthTokenGotResultNotify(int errorCode, String uid, String providerName, String token);
}
