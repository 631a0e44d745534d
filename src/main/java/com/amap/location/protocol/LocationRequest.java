/*
 * Holds the inputs and flags for one location request and lazily produces the HttpRequest view
 * handed to the HTTP client. Encoders read fingerprint data, cached bytes, history and flags
 * through the getters, and LocationCallback later recovers this object from the ProtocolRequest
 * through getSourceRequest. Several accessors read fields whose names differ from their own, such
 * as isCached returning payload and getPayload returning cached, so changes must follow the
 * accessors rather than the field names.
 */
package com.amap.location.protocol;

import com.amap.location.common.model.FPS;
import com.amap.location.common.model.HisLocation;
import com.amap.location.common.network.HttpRequest;
import com.amap.location.protocol.request.RequestIdGenerator;

import java.util.List;

import unnamed.BytesRequest;
import unnamed.RequestParams;

public class LocationRequest extends BytesRequest {

    public FPS location;
    public byte[] cached;
    public List<HisLocation> retry;
    public ResultCallback callbackHolder;

    /**
     * payload backs isCached and setCached, history backs isRetry and setRetry, and callback backs
     * isCompress and setCompress, which defaults to true.
     */
    public boolean payload;
    public boolean history;
    public boolean callback = true;
    public int priority;
    public RequestParams params;
    public String requestId;
    public String sessionId;
    public boolean secure;
    public boolean debug = false;
    /**
     * The version is appended to the base URL in buildUrl and, for debug requests, parsed by
     * AndroidVersion.fromVersionString.
     */
    public String version = "5.2";
    public boolean verbose = false;

    public ProtocolRequest httpRequest;

    public LocationRequest(FPS location, byte[] cached, List<HisLocation> retry, ResultCallback callbackHolder) {
        super();
        this.location = location;
        this.cached = cached;
        this.retry = retry;
        this.callbackHolder = callbackHolder;
        // Each instance gets a new id from RequestIdGenerator, which buildUrl sends as csid.
        requestId = RequestIdGenerator.generate();
    }

    public FPS getLocation() {
        return location;
    }

    public byte[] getPayload() {
        return cached;
    }

    public List<HisLocation> getHistory() {
        return retry;
    }

    public ResultCallback getCallback() {
        return callbackHolder;
    }

    public boolean isCached() {
        return payload;
    }

    public boolean isRetry() {
        return history;
    }

    public boolean isCompress() {
        return callback;
    }

    public int getPriority() {
        return priority;
    }

    public RequestParams getParams() {
        return params;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getVersion() {
        return version;
    }

    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Created on the first call and reused afterwards, so url, body, headers and timeout are read
     * from this request only at that moment; call it only after the URL and encoded body are set.
     */
    public ProtocolRequest getHttpRequest() {
        if (httpRequest == null) {
            httpRequest = new ProtocolRequest(this);
        }

        return this.httpRequest;
    }

    public void setCached(boolean cached) {
        this.payload = cached;
    }

    public void setRetry(boolean retry) {
        this.history = retry;
    }

    public void setCompress(boolean compress) {
        this.callback = compress;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Keeps a reference to the source request so response callbacks can recover it; its HTTP
     * fields are assigned once in the constructor.
     */
    public static class ProtocolRequest extends HttpRequest {

        public BytesRequest sourceRequest;

        public ProtocolRequest(BytesRequest request) {
            sourceRequest = request;
            this.url = request.getUrl();
            this.body = request.getBody();
            this.headers = request.getHeaders();
            this.timeout = request.getTimeout();
        }

        public BytesRequest getSourceRequest() {
            return sourceRequest;
        }
    }
}
