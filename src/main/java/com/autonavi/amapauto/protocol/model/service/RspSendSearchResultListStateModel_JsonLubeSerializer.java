/*
 * Maps a RspSendSearchResultListStateModel onto a flat JSONObject. It writes the shared header
 * keys, then the paging and list-position fields (totalPage, curPage, isFirstPage, isLastPage,
 * isListTop, isListBottom), then choice, planRoute, back and poinum.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspSendSearchResultListStateModel JSON序列化类
 */
public final class RspSendSearchResultListStateModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspSendSearchResultListStateModel o) {
        try {
            if (o == null) {
                return null;
            }

            JSONObject oo = new JSONObject();
            oo.put("packageName", o.getPackageName());
            oo.put("clientPackageName", o.getClientPackageName());
            oo.put("callbackId", o.getCallbackId());
            oo.put("timeStamp", o.getTimeStamp());
            oo.put("var1", o.getVar1());
            oo.put("totalPage", o.getTotalPage());
            oo.put("planRoute", o.getPlanRoute());
            oo.put("curPage", o.getCurPage());
            oo.put("choice", o.getChoice());
            // Each flag is written independently, and nothing here checks that they agree with
            // curPage and totalPage; for example, curPage 3 of totalPage 3 with isLastPage false
            // is serialized unchanged.
            oo.put("isFirstPage", o.getIsFirstPage());
            oo.put("isLastPage", o.getIsLastPage());
            oo.put("isListTop", o.getIsListTop());
            oo.put("back", o.getBack());
            oo.put("poinum", o.getPoinum());
            oo.put("isListBottom", o.getIsListBottom());

            return oo;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // 原样抛出受检异常, 不做包装
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
