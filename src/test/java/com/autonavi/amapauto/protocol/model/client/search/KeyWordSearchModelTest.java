package com.autonavi.amapauto.protocol.model.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.autonavi.amapauto.protocol.model.base.ProtocolModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonModelParser;

@RunWith(RobolectricTestRunner.class)
public class KeyWordSearchModelTest {

    @Test
    public void requestJsonTurnsIntoItsModelAndBack() throws Exception {
        JSONObject request = new JSONObject("{\"packageName\":\"com.client\",\"callbackId\":7,"
                + "\"keywords\":\"gas station\",\"mylocLat\":39.9,\"maxCount\":20,\"needClassify\":1,"
                + "\"city\":\"Beijing\",\"isRecommend\":true}");

        KeyWordSearchModel model = JsonModelParser.parse(request, KeyWordSearchModel.class);
        assertEquals(30300, model.getProtocolID());
        assertEquals(7, model.getCallbackId());
        assertEquals("gas station", model.getKeywords());
        assertEquals(20, model.getMaxMount());
        assertEquals("Beijing", model.getCity());
        assertTrue(model.getIsRecommend());

        JSONObject back = JsonModelParser.toJsonObject(model);
        assertEquals("com.client", back.getString("packageName"));
        assertEquals(39.9, back.getDouble("mylocLat"), 1e-9);
        assertEquals(20, back.getInt("maxCount"));
        assertEquals(1, back.getInt("needClassify"));
        assertTrue(back.getBoolean("isRecommend"));
    }

    @Test
    public void subclassModelCrossesAParcelWithItsBaseBlocksFirst() {
        KeyWordSearchModel model = new KeyWordSearchModel(0, "gas station");
        model.setMaxMount(20);
        model.setNeedClassify(1);
        model.setRequestType(3);
        model.setCity("Beijing");
        model.setIsRecommend(true);

        KeyWordSearchModel read = throughParcel(model);
        assertEquals(30300, read.getProtocolID());
        assertEquals("gas station", read.getKeywords());
        assertEquals(20, read.getMaxMount());
        assertEquals(1, read.getNeedClassify());
        assertEquals(3, read.getRequestType());
        assertEquals("Beijing", read.getCity());
        assertTrue(read.getIsRecommend());
    }

    private static KeyWordSearchModel throughParcel(KeyWordSearchModel model) {
        ProtocolModel<KeyWordSearchModel> wrapper = new ProtocolModel<>();
        wrapper.setData(model);
        Parcel parcel = Parcel.obtain();
        try {
            wrapper.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return (KeyWordSearchModel) ProtocolModel.CREATOR.createFromParcel(parcel).getData();
        } finally {
            parcel.recycle();
        }
    }
}
