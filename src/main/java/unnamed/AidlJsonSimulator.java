/*
 * Replays a protocol message given as text into the app as if a client had sent it. doSimulate can
 * first check the JSON against the model registered for its protocol ID and show the check result.
 * It then rewrites requestAuthor and passes the string to SimulatorDispatcher, which the
 * constructor initialises with the app context before any dispatch.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AidlJsonSimulator extends BaseSimulator {
    /**
     * Checker built with true; before a check, doSimulate sets its model name and class whenever a
     * model is registered for the protocol ID.
     */
    public SimulatorSink simulator = new ProtocolParamChecker(true);


    public AidlJsonSimulator() {
        SimulatorDispatcher.getInstance().init(JniContext.getInstance().getContext());
    }

    @Override
    public boolean doSimulate(String content, String protocolIdString, String id) {
        Logger.log("[ALSimulate] AidlJsonSimulator", "doSimulate protocolContent = {?}", new Object[]{content});

        try {
            // Parsing comes first, so non-JSON content skips both the check and the author
            // rewrite; the catch then dispatches the raw content unchanged.
            JSONObject jsonObject = new JSONObject(content);

            if (isNeedAssert()) {
                Logger.log("[ALSimulate] AidlJsonSimulator", "doSimulate isNeedAssert", new Object[]{});
                // The ID is taken from the content's "protocolId" key, not from protocolIdString.
                int protocolId = getSimulateProtocolId(content, protocolIdString, id);

                if (simulator instanceof ProtocolParamChecker) {
                    ModelInfo modelInfo = ((ProtocolParamChecker) simulator).findModelInfo(protocolId);
                    // With no registered model, the checker keeps the name and class set by an
                    // earlier call.
                    if(modelInfo != null) {
                        ((ProtocolParamChecker) simulator).setModelName(modelInfo.getModelName());
                        ((ProtocolParamChecker) simulator).setModelClass(modelInfo.getModelClass());
                    }
                }

                simulator.checkJson(content, String.valueOf(protocolId), id);
                simulator.showAssertUI();
            }

            // Overwrites any author in the content so that the message appears to come from the
            // simulator client.
            jsonObject.put("requestAuthor", "com.amapauto.autonavi.jsonsimulate.client");
            final String simulateJsonStringAfterUpdateAuthor = jsonObject.toString();
            Logger.log("[ALSimulate] AidlJsonSimulator", "doSimulate simulateJsonStringAfterUpdateAuthor = {?}", new Object[]{simulateJsonStringAfterUpdateAuthor});

            SimulatorDispatcher.getInstance().dispatchJson(simulateJsonStringAfterUpdateAuthor);
        } catch (JSONException e) {
            Logger.log("[ALSimulate] AidlJsonSimulator", "doSimulate JSONException = {?}", new Object[]{e.toString()});

            SimulatorDispatcher.getInstance().dispatchJson(content);
        }
        // Returns true whether or not the content was JSON.
        return true;
    }

    /**
     * Resolves the protocol ID from the content; returns 0 if the content is not JSON.
     */
    public int getSimulateProtocolId(String content, String protocolId, String id) {
        int retProtocolId = 0;
        try {
            JSONObject jsonObject = new JSONObject(content);
            int protocolIdFromJson = (jsonObject.has("protocolId") ? jsonObject.optInt("protocolId") : 0);
            retProtocolId = protocolIdFromJson;
            // On a null or non-numeric protocolId, Integer.parseInt throws and the exception is
            // caught below after retProtocolId already holds the JSON value. For example, content
            // {"protocolId":80015} with protocolId "x" still returns 80015.
            int protocolIdFromParam = Integer.parseInt(protocolId);
            Logger.log("[ALSimulate] AidlJsonSimulator", "getSimulateProtocolId protocolIdFromJson = {?}, protocolIdInt = {?}", new Object[]{protocolIdFromJson, protocolIdFromParam});
            // Both branches return the JSON value, so the parameter is only compared; a missing
            // "protocolId" key gives 0.
            if(protocolIdFromJson == protocolIdFromParam && protocolIdFromJson != 0) {
                retProtocolId = protocolIdFromJson;
            } else {
                Logger.log("[ALSimulate] AidlJsonSimulator", "getSimulateProtocolId protocolIdFromJson != protocolIdInt", new Object[]{});
                retProtocolId = protocolIdFromJson;
            }
        } catch (JSONException e) {
            Logger.log("[ALSimulate] AidlJsonSimulator", "getSimulateProtocolId JSONException = {?}", new Object[]{e.toString()});
        } catch (Exception e) {
            Logger.log("[ALSimulate] AidlJsonSimulator", "getSimulateProtocolId Exception = {?}", new Object[]{e.toString()});
        }

        return retProtocolId;
    }
}
