/*
 * Test action that builds a fixed JSON payload and header for protocol id 66666 and hands them to
 * IdSequence for dispatch. The Intent passed in is ignored, and any response is only logged.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;

import org.json.JSONObject;

public class TestActionHandler extends BaseProtocolAction {

    public TestActionHandler(Intent intent) {
        super();
    }

    @Override
    public void onResponse(ALResponeData response) {
        Logger.log("TestAction", "TestAction responseBack data:{?}", response);
    }

    @Override
    public void doAction() {
        Logger.log("TestAction", "do receive TestAction");
        sendTestRequest();
    }

    public final void sendTestRequest(){
        try {
            // The result of this call is discarded. The instance is fetched again and null-checked
            // before dispatch, so a null instance skips the send.
            IdSequence.getInstance();
            // The payload is kept as raw text, and only the header below is parsed into a
            // JsonHeader. Because both are constants, every run dispatches the same message with
            // requestCode 88888.
            String requestJson = "{\"requestAuthor\":\"com.autonavi.amapauto\",\"responseCode\":\"\",\"protocolId\":66666,\"messageType\":\"request\",\"requestCode\":\"\",\"versionName\":\"4.9.0.100280\",\"message\":\"\",\"data\":{\"geolocation\":0},\"needResponse\":false,\"statusCode\":200}";
            JSONObject headerJson = new JSONObject("{\"requestCode\":\"88888\",\"responseCode\":\"\",\"needResponse\":false,\"protocolId\":66666,\"versionName\":\"4.9.0.100280\",\"requestAuthor\":\"com.autonavi.amapauto\",\"message\":\"\",\"messageType\":\"dispatch\",\"statusCode\":200}");
            JsonParam jsonParam = new JsonParam();
            jsonParam.jsonData = requestJson;
            jsonParam.jsonHeader = JsonHeader.parseJsonToJsonHeader(headerJson);
            if(IdSequence.getInstance() != null){
                IdSequence.getInstance().dispatch(jsonParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
