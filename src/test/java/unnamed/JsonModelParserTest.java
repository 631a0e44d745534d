package unnamed;

import static org.junit.Assert.assertEquals;

import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.client.MapOperaModel;
import com.autonavi.amapauto.protocol.model.item.TbtPointlist;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonModelParserTest {

    @Test
    public void modelWithALubePairGoesThroughIt() throws Exception {
        // The companions name the keys apart from the fields (tbtPointX for x).
        TbtPointlist point = JsonModelParser.parse(new JSONObject("{\"tbtPointX\":116.4,\"tbtPointY\":39.9,\"callbackId\":3}"), TbtPointlist.class);
        assertEquals(116.4, point.getX(), 1e-9);
        assertEquals(3, point.getCallbackId());

        JSONObject back = JsonModelParser.toJsonObject(point);
        assertEquals(39.9, back.getDouble("tbtPointY"), 1e-9);
    }

    @Test
    public void modelTravelsInTheDataOfAMessage() throws Exception {
        MapOperaModel model = new MapOperaModel(1, 0, 2);
        model.setPackageName("com.client");
        JsonHeader header = new JsonHeader();
        header.protocolId = model.getProtocolID();
        header.messageType = "request";
        header.data = model.toJsonObject();
        String message = header.toJsonString();

        assertEquals("request", JsonHeader.parseJsonToJsonHeader(new JSONObject(message)).messageType);
        MapOperaModel read = JsonModelParser.parse(JsonHeader.parseJsonToJsonObj(message), MapOperaModel.class);
        assertEquals(30000, read.getProtocolID());
        assertEquals(2, read.getOperaValue());
        assertEquals("com.client", read.getPackageName());
    }
}
