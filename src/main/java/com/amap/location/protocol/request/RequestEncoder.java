package com.amap.location.protocol.request;

import unnamed.AutoInfoPacket;
import unnamed.BaseConfig;
import unnamed.ConfigPayload;
import unnamed.LocationReport;
import unnamed.ProtocolConfig2;
import unnamed.ProtocolEncoder;
import unnamed.Request;
import unnamed.RequestEncoder2;
import unnamed.RequestEncoder3;
import unnamed.RequestEncoder4;
import unnamed.RequestEncoder5;
import unnamed.RequestEncoder6;
import unnamed.RequestEncoder7;
import unnamed.RequestPacket;
import unnamed.RequestParams;
import unnamed.SdkConfig;
import unnamed.ServiceConfig;

/**
 * Encodes a built location request message with the encoder of its kind; null for a kind that has
 * none.
 */
public class RequestEncoder {
    public static final RequestEncoder instance = new RequestEncoder();

    public static RequestEncoder getInstance() {
        return instance;
    }

    public RequestPacket encode(BaseConfig message) {
        if (message instanceof SdkConfig) {
            return ProtocolEncoder.getInstance().encode((SdkConfig) message);
        } else if (message instanceof RequestParams) {
            return RequestEncoder7.getInstance().encode((RequestParams) message);
        } else if (message instanceof AutoInfoPacket) {
            return RequestEncoder6.getInstance().encode((AutoInfoPacket) message);
        } else if (message instanceof Request) {
            return RequestEncoder5.get().encode((Request) message);
        } else if (message instanceof ConfigPayload) {
            return RequestEncoder4.getInstance().encode((ConfigPayload) message);
        } else if (message instanceof LocationReport) {
            return RequestEncoder3.getInstance().encode((LocationReport) message);
        } else if (message instanceof ProtocolConfig2) {
            return RequestEncoder2.getInstance().encode((ProtocolConfig2) message);
        } else if (message instanceof ServiceConfig) {
            return unnamed.RequestEncoder.getInstance().encode((ServiceConfig) message);
        }
        return null;
    }
}
