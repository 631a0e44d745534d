/*
 * Static facade that forwards group-messaging calls to an AimSdkApi implementation, which is
 * created by reflection from a fixed class name and kept in the shared aimService field. Only
 * login, setIMConfig and logout create that instance when it is missing. Every other method
 * forwards only if the instance already exists and otherwise does nothing, so one of those three
 * must run first. No forwarding method returns a value or reports that a call was dropped.
 */
package com.autonavi.amapauto.jni.agroup;

import com.autonavi.amapauto.agroup.aimsdk.AIMAudioMessage;
import com.autonavi.amapauto.agroup.aimsdk.AIMConfig;
import com.autonavi.amapauto.agroup.aimsdk.AIMGroupCreateParam;

import java.util.ArrayList;

import unnamed.AimSdkApi;
import unnamed.Logger;

public class AIMGroupServiceNative {
    /**
     * Null until checkAimServiceInstance succeeds; it stays null if the class cannot be loaded,
     * and then every forwarding method is a no-op.
     */
    public static AimSdkApi aimService;

    public static void checkAimServiceInstance() {
        // Loading is tried again on each call for as long as the field is still null.
        if (aimService == null) {
            try {
                aimService = (AimSdkApi) Class.forName("com.autonavi.amapauto.agroup.aimsdk.AIMService").newInstance();
            } catch (Exception e) {
                Logger.logError("AIMGroupServiceNative", "[initAlinkClient]", e);
            }
        }
    }

    public static native void onAIMEventListener(int i, String str);

    public static native void onAuthTokenRequest(String str);

    public static void login(String accountInfo) {
        checkAimServiceInstance();
        if (aimService != null) {
            aimService.login(accountInfo);
        }
    }

    public static void setIMConfig(AIMConfig aimConfig) {
        checkAimServiceInstance();
        if (aimService != null) {
            aimService.setIMConfig(aimConfig);
        }
    }

    public static void logout(String accountInfo) {
        checkAimServiceInstance();
        if (aimService != null) {
            aimService.logout(accountInfo);
        }
    }

    /**
     * Does not create the service, so this call is silently dropped until login, setIMConfig or
     * logout has created it; the same holds for every method below.
     */
    public static void getConversation(String conversationID) {
        if (aimService != null) {
            aimService.getConversation(conversationID);
        }
    }

    public static void loadConversationsWithCid(String cid, int conversationType) {
        if (aimService != null) {
            aimService.loadConversationsWithCid(cid, conversationType);
        }
    }

    public static void setConversationActive(String cid) {
        if (aimService != null) {
            aimService.setConversationActive(cid);
        }
    }

    public static void createGroupConversation(AIMGroupCreateParam createParam) {
        if (aimService != null) {
            aimService.createGroupConversation(createParam);
        }
    }

    public static void getConversationUnreadMessageCount(String conversationID) {
        if (aimService != null) {
            aimService.getConversationUnreadMessageCount(conversationID);
        }
    }

    public static void hideConversation(String conversationID) {
        if (aimService != null) {
            aimService.hideConversation(conversationID);
        }
    }

    public static void clearConversationUnreadMessageCount(String conversationID, String content) {
        if (aimService != null) {
            aimService.clearConversationUnreadMessageCount(conversationID, content);
        }
    }

    public static void loadListPreviousMsgs(String conversationID, long timestamp, int count) {
        if (aimService != null) {
            aimService.loadListPreviousMsgs(conversationID, timestamp, count);
        }
    }

    /**
     * The list is passed on as given, with no null or empty check here.
     */
    public static void deleteMessages(String cid, ArrayList<String> msgIDList) {
        if (aimService != null) {
            aimService.deleteMessages(cid, msgIDList);
        }
    }

    public static void updateMessageToRead(String cid, ArrayList<String> msgIDList) {
        if (aimService != null) {
            aimService.updateMessageToRead(cid, msgIDList);
        }
    }

    public static void sendAudio(String cid, AIMAudioMessage audioMessage) {
        if (aimService != null) {
            aimService.sendAudio(cid, audioMessage);
        }
    }

    public static void downloadAudio(String url, String filePath) {
        if (aimService != null) {
            aimService.downloadAudio(url, filePath);
        }
    }

    /**
     * The four result values go to the service unchanged; if the service was never created, they
     * are lost.
     */
    public static void onAuthTokenGotResultNotify(int errorCode, String uid, String providerName, String token) {
        if (aimService != null) {
            aimService.onAuthTokenGotResultNotify(errorCode, uid, providerName, token);
        }
    }
}
