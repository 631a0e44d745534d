package com.autonavi.amapauto.protocol.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonModelParser;

@RunWith(RobolectricTestRunner.class)
public class ServiceModelJsonTest {

    @Test
    public void tmcSegmentReplyTurnsIntoJsonAndBack() throws Exception {
        TmcItemInfo item = new TmcItemInfo();
        item.setStatus(2);
        item.setDistance(350);
        item.setPercent(26.0f);
        List<TmcItemInfo> items = new ArrayList<>();
        items.add(item);
        TmcSegmentModel model = new TmcSegmentModel();
        model.setPackageName("com.client");
        model.setCallbackId(5);
        model.setTotalDistance(1200);
        model.setResidualDistance(800);
        model.setTmcInfos(items);

        JSONObject json = JsonModelParser.toJsonObject(model);
        assertEquals(800, json.getInt("remainDistance"));
        TmcSegmentModel back = JsonModelParser.parse(json, TmcSegmentModel.class);

        assertEquals("com.client", back.getPackageName());
        assertEquals(5, back.getCallbackId());
        assertEquals(1200, back.getTotalDistance());
        assertEquals(800, back.getRemainDistance());
        assertEquals(1, back.getTmcInfoList().size());
        assertEquals(350, back.getTmcInfoList().get(0).getDistance());
        assertEquals(26.0f, back.getTmcInfoList().get(0).getPercent(), 0f);
    }

    @Test
    public void replyWithoutParserIsReadFromItsWireKeys() throws Exception {
        JSONObject json = new JSONObject("{\"callbackId\":9,\"operateType\":3,\"isCanZoom\":true,\"isSuccess\":true}");

        RspMapOperateResultModel model = JsonModelParser.parse(json, RspMapOperateResultModel.class);

        assertEquals(80095, model.getProtocolID());
        assertEquals(9, model.getCallbackId());
        assertEquals(3, model.getOperateType());
        assertTrue(model.getIsCanZoom());
        assertEquals(3, JsonModelParser.toJsonObject(model).getInt("operateType"));
    }

    @Test
    public void errorReplyTakesTheTextOfItsCodeOnly() {
        assertEquals("no response", new ProtocolErrorModel(10032).getErrorMessage());
        assertNull(new ProtocolErrorModel(10099).getErrorMessage());
        assertEquals("", new ProtocolErrorModel(0).getErrorMessage());
    }
}
