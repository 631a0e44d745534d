/*
 * Bridges a JSON protocol between this process and remote clients over a Binder stub. Incoming
 * client JSON is tagged with the caller's author under "clientRequestAuthor" and handed to
 * receiveClientRequest. Results go back in three ways: as a broadcast to every registered receiver
 * (handleAutoMessage), as a direct reply to the receiver stored for one author (sendAction), or as
 * a synchronous query that stops at the first receiver whose reply parses into a model
 * (parseModel). Receivers are held in a RemoteCallbackList for broadcasting and in an
 * author-to-receiver map for targeted replies, and both are only touched inside
 * synchronized(callbacks). Each beginBroadcast is paired with a finishBroadcast because
 * RemoteCallbackList rejects a second broadcast while one is active.
 */
package unnamed;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqVolumeInfoQueryModel;
import com.autonavi.amapauto.protocol.model.client.user.UnionLoginUserInfoModel;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AidlJsonConnection extends AbstractConnection<String> {
    /**
     * Receivers used for broadcasting; the platform drops an entry from this list when its client
     * process dies, whereas callbackMap only loses an entry in unregisterCallbackSafe.
     */
    public final RemoteCallbackList<JsonProtocolReceiver> callbacks = new RemoteCallbackList<>();
    /**
     * Author-to-receiver lookup for sendAction, guarded by the callbacks lock. A second
     * registration under the same author replaces the map entry, but both receivers stay in
     * callbacks and both get broadcasts.
     */
    public HashMap<String, JsonProtocolReceiver> callbackMap = new HashMap<>();
    /**
     * Converts between actions and client JSON; it is handed out as the action factory and also
     * builds the reply string in sendAction.
     */
    public AidlJsonDataHandler dataHandler = new AidlJsonDataHandler();
    /**
     * Entry points that clients call; each one logs and then delegates to the outer class.
     */
    public final JsonProtocolInterface.JsonProtocolStub connectionStub = new JsonProtocolInterface.JsonProtocolStub() {
        @Override
        public void registerCallback(String requestAuthor, JsonProtocolReceiver jsonProtocolReceiver) {
            Logger.log("[NewProtocol] AidlJsonConnection", "registerReceive requestAuthor:{?}", new Object[]{requestAuthor});
            AidlJsonConnection.this.registerCallbackSafe(requestAuthor, jsonProtocolReceiver);
        }

        @Override
        public void unregisterCallback(String requestAuthor, JsonProtocolReceiver jsonProtocolReceiver) {
            Logger.log("[NewProtocol] AidlJsonConnection", "unregisterCallback mRequestAuthor:{?}", new Object[]{requestAuthor});
            AidlJsonConnection.this.unregisterCallbackSafe(requestAuthor, jsonProtocolReceiver);
        }

        @Override
        public void sendJson(String requestAuthor, String jsonString) {
            Logger.log("[NewProtocol] AidlJsonConnection", "AidlJsonConnection receiveClientRequest requestAuthor:{?}, jsonString:{?}", new Object[]{requestAuthor, jsonString});
            // Writes the caller's author into the JSON so the request carries it back to
            // sendAction. If jsonString is not a JSON object, parsing fails, the stack trace is
            // printed and the raw string is forwarded without the author.
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject.put("clientRequestAuthor", requestAuthor);
                jsonString = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AidlJsonConnection.this.receiveClientRequest(jsonString);
        }
    };

    @Override
    public ProtocolConverter createActionFactory() {
        return dataHandler;
    }

    @Override
    public void handleAutoMessage(BaseResultAction action) {
        // Only actions that implement ActionResultProvider are broadcast; anything else, including
        // null, is ignored.
        if (action != null && action instanceof ActionResultProvider) {
            AidlJsonDataHandler.AidlJsonModel jsonModel = new AidlJsonDataHandler.AidlJsonModel();
            // Every envelope field except protocolId and data comes from setDispatchDefaults.
            jsonModel.setDispatchDefaults();

            String dispatchString = null;
            // Data already set on the action is sent as the whole string; otherwise the action's
            // model is wrapped in the envelope. With no model, dispatchString stays null and the
            // broadcast is skipped.
            if (action.isDataSet()) {
                dispatchString = action.getData();
            } else {
                ProtocolBaseModel model = ((ActionResultProvider) action).toAidlModel();
                if (model != null) {
                    jsonModel.protocolId = model.getProtocolID();
                    jsonModel.data = model.toJsonObject();
                    dispatchString = jsonModel.toString();
                }
            }
            Logger.log("[NewProtocol] AidlJsonConnection","AidlJsonConnection dispatchData dispatchString:{?}", new Object[]{dispatchString});

            if (!TextUtils.isEmpty(dispatchString)) {
                JsonProtocolReceiver callback = null;
                synchronized (callbacks) {
                    Logger.log("[NewProtocol] AidlJsonConnection","AidlJsonConnection dispatchData callbacks{?}", new Object[]{callbackMap.toString()});
                    // count is a snapshot of the live receivers. Each receives the same string,
                    // and a failure for one is logged without stopping the loop for the rest.
                    final int count = callbacks.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            callback = callbacks.getBroadcastItem(i);
                            if (callback != null) {
                                callback.notifyJson(dispatchString);
                            }
                        } catch (RemoteException ex1) {
                            Logger.log("[NewProtocol] AidlJsonConnection", ex1.getMessage(), ex1, new Object[]{});
                        } catch(IllegalStateException ex2) {
                            Logger.log("[NewProtocol] AidlJsonConnection", ex2.getMessage(), ex2, new Object[]{});
                        } catch (Exception ex3) {
                            Logger.log("[NewProtocol] AidlJsonConnection", ex3.getMessage(), ex3, new Object[]{});
                        }
                    }
                    // Must follow every beginBroadcast; the loop catches every Exception per item,
                    // so an exception from a receiver cannot skip this call.
                    callbacks.finishBroadcast();
                }
            }
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void init() {
        // kill() unregisters every receiver and disables the list, so later register calls fail
        // and nothing is broadcast after init. callbackMap is left unchanged.
        synchronized (callbacks) {
            callbacks.kill();
        }
    }

    @Override
    public void sendAction(BaseProtocolAction action) {
        // actionParam must be an AidlJsonModel, or a ClassCastException is thrown before the lock
        // is taken; the author it carries selects the one receiver to reply to.
        String requestAuthor = ((AidlJsonDataHandler.AidlJsonModel) action.actionParam).clientRequestAuthor;
        JsonProtocolReceiver callback = null;
        synchronized (callbacks) {
            callback = callbackMap.get(requestAuthor);
            if(callback != null) {
                try {
                    // Called only to pair with the finishBroadcast in finally; the receiver comes
                    // from callbackMap, not from the broadcast items.
                    callbacks.beginBroadcast();
                    // Runs inside the try, so a conversion failure is logged in the same way as a
                    // remote failure.
                    final String receicedJson = dataHandler.convertDataToClient(action);
                    callback.notifyJson(receicedJson);
                    Logger.log("[NewProtocol] AidlJsonConnection", "AidlJsonConnection doSendDataToClientAsynchronous protocolID:{?}, requestAuthor={?}, receicedJson:{?}", new Object[]{action.getRequestId(), requestAuthor, receicedJson});
                } catch (RemoteException ex1) {
                    Logger.log("[NewProtocol] AidlJsonConnection", "sendDataToClient RemoteException {?}", new Object[]{ex1});
                } catch(IllegalStateException ex2) {
                    Logger.log("[NewProtocol] AidlJsonConnection", "sendDataToClient IllegalStateException {?}", new Object[]{ex2});
                } catch (Exception ex3) {
                    Logger.log("[NewProtocol] AidlJsonConnection", ex3.getMessage(), ex3, new Object[]{});
                } finally {
                    callbacks.finishBroadcast();
                }
            } else {
                // No receiver is stored for this author, for example because it never registered
                // or has already unregistered, so the reply is dropped.
                Logger.log("[NewProtocol] AidlJsonConnection", "sendDataToClient cb = null id={?}", new Object[] {action.getRequestId()});
            }
        }
    }

    /**
     * Null receivers are ignored. The map entry is removed by author, even if a different receiver
     * is now stored under that author.
     */
    public final void unregisterCallbackSafe(String requestAuthor, JsonProtocolReceiver cb) {
        Logger.log("[NewProtocol] AidlJsonConnection", " unregisterCallbackSafe cb={?}", new Object[]{cb});
        if (cb != null) {
            synchronized (callbacks) {
                callbacks.unregister(cb);
                callbackMap.remove(requestAuthor);
            }
        }
    }

    /**
     * Null receivers are ignored. Both structures are updated under the lock the readers use; the
     * size log reads the map after the lock is released.
     */
    public final void registerCallbackSafe(String requestAuthor, JsonProtocolReceiver cb) {
        if (cb != null) {
            synchronized (callbacks) {
                callbacks.register(cb);
                callbackMap.put(requestAuthor, cb);
            }
            Logger.log("[NewProtocol] AidlJsonConnection", " registerCallbackSafe cb={?} mCallbacksMap.size:{?}", new Object[]{cb, callbackMap.size()});
        }
    }

    @Override
    public ProtocolBaseModel parseModel(ProtocolBaseModel param, Type type) {
        Logger.log("[NewProtocol] AidlJsonConnection", "[getSystemData] getCarEnterpriseUserInfo", new Object[]{});
        int id = -1;
        ProtocolBaseModel resultModel = null;
        if(param == null) {
            Logger.log("[NewProtocol] AidlJsonConnection","getSystemData param model not be null", new Object[]{});
            return resultModel;
        }
        id = param.getProtocolID();
        Logger.log("[NewProtocol] AidlJsonConnection", "dodispatchMessageAsynchronous dispatchData id:{?}", new Object[]{id});

        synchronized (callbacks) {
            JsonProtocolReceiver callback = null;
            try {
                final int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    callback = callbacks.getBroadcastItem(i);

                    if (callback == null) {
                        continue;
                    }

                    // A fresh envelope is built for each receiver because parseFromJson reassigns
                    // jsonModel further down.
                    AidlJsonDataHandler.AidlJsonModel jsonModel = new AidlJsonDataHandler.AidlJsonModel();
                    Logger.log("[NewProtocol] AidlJsonConnection", "convertDataToClient actionId:{?}", new Object[]{id});
                    JSONObject dataJson = null;

                    jsonModel.protocolId = param.getProtocolID();
                    jsonModel.responseCode = "";
                    jsonModel.requestCode = "";
                    jsonModel.needResponse = true;
                    // Marks the request as synchronous; the answer is read from the return value
                    // of queryJson, not through sendJson.
                    jsonModel.messageType = "requestsync";
                    jsonModel.requestAuthor = JniContext.getInstance().getPackageName2();
                    jsonModel.statusCode = 200;
                    jsonModel.data = param.toJsonObject();
                    final String jsonString = jsonModel.toString();
                    Logger.log("[NewProtocol] AidlJsonConnection", "dodispatchMessageAsynchronous dispatchData id:{?}", new Object[]{id});

                    // Blocking remote call made while holding the callbacks lock, so
                    // registerCallbackSafe and unregisterCallbackSafe wait until it returns.
                    final String responseJson = callback.queryJson(jsonString);
                    Logger.log("[NewProtocol] AidlJsonConnection", "[getSystemData]receivedSync responseJson:{?}", new Object[]{responseJson});

                    // A reply that does not parse, or that parses without data, moves the search
                    // on to the next receiver.
                    jsonModel = jsonModel.parseFromJson(responseJson);
                    if (jsonModel == null) {
                        Logger.log("[NewProtocol] AidlJsonConnection", "[getSystemData]jsonModel == null", new Object[]{});
                        continue;
                    }
                    dataJson = jsonModel.data;

                    if (dataJson == null) {
                        Logger.log("[NewProtocol] AidlJsonConnection", "[getSystemData]dataJson == null", new Object[]{});
                        continue;
                    }

                    // Only these two IDs have a result type: 30506 parses to
                    // UnionLoginUserInfoModel and 80015 to ReqVolumeInfoQueryModel. For any other
                    // ID, resultModel stays null, every receiver is queried and null is returned.
                    switch (id) {
                        case 30506: {
                            resultModel = JsonModelParser.parseModel(dataJson, UnionLoginUserInfoModel.class);
                        }
                        break;
                        case 80015:
                            resultModel = JsonModelParser.parseModel(dataJson, ReqVolumeInfoQueryModel.class);
                            break;
                    }

                    // Stops at the first receiver that yields a model; later receivers are not
                    // asked.
                    if(resultModel != null) {
                        Logger.log("[NewProtocol] AidlJsonConnection", i + " resultModel from " + callback, new Object[]{});
                        break;
                    }
                }
            } catch (RemoteException ex1) {
                Logger.log("[NewProtocol] AidlJsonConnection", ex1.getMessage(), ex1, new Object[]{});
            } catch(IllegalStateException ex2) {
                Logger.log("[NewProtocol] AidlJsonConnection", ex2.getMessage(), ex2, new Object[]{});
            } catch (Exception ex3) {
                Logger.log("[NewProtocol] AidlJsonConnection", ex3.getMessage(), ex3, new Object[]{});
            } finally {
                // Runs whether the loop ends normally, by break or by exception, which keeps
                // beginBroadcast and finishBroadcast paired.
                callbacks.finishBroadcast();
            }
        }
        return resultModel;
    }
}
