package com.amap.location.protocol;

import com.amap.location.protocol.response.HttpResponseParser;

import unnamed.ActionError;
import unnamed.ActionRequest;

/**
 * Told how a network location request ended.
 */
public interface LocationListener2 {

    void onSuccess(LocationCallback callback, HttpResponseParser response);

    void onFailure(LocationCallback callback, ActionRequest request, ActionError error);
}
