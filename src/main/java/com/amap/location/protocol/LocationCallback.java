/*
 * Bridges HTTP client responses and action callbacks to a LocationListener2: a raw HttpResponse is
 * wrapped in AsAnetResponseImpl, parsed by HttpResponseParser and forwarded as a success, while
 * null responses and parse errors become failures. Subclasses supply onRequestFailed and
 * onResponseParsed. The listener must be set through setListener before any callback arrives,
 * because notifySuccess and onFailure both call it directly.
 */
package com.amap.location.protocol;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.common.network.IAsyncHttpClient;
import com.amap.location.protocol.response.HttpResponseParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import unnamed.ActionCallback;
import unnamed.ActionError;
import unnamed.ActionRequest;
import unnamed.ActionResponse;
import unnamed.ActionResult;
import unnamed.BytesRequest;

public abstract class LocationCallback implements IAsyncHttpClient.IAsyncHttpCallback, ActionCallback {

    public LocationListener2 listener;

    public void setListener(LocationListener2 listener) {
        this.listener = listener;
    }

    public final void notifySuccess(HttpResponseParser callback) {
        listener.onSuccess(this, callback);
    }

    public abstract void onRequestFailed(LocationRequest request, ActionError error);

    public abstract void onResponseParsed(HttpResponseParser response);

    @Override
    public final void onFailure(ActionRequest request, ActionError error) {
        listener.onFailure(this, request, error);
    }

    @Override
    public void onResponse(HttpResponse response, HttpRequest request) {
        // A null request ends the call with neither success nor failure reported to the listener.
        if (request == null) {
            return;
        }

        // The request must be the LocationRequest.ProtocolRequest built by getHttpRequest; this
        // cast is outside the try, so another type throws instead of being reported as a failure.
        BytesRequest libRequest = ((LocationRequest.ProtocolRequest) request).getSourceRequest();

        if (response != null) {
            try {
                HttpResponseParser callback = new HttpResponseParser();
                callback.setRequest(libRequest);
                callback.setImpl(new AsAnetResponseImpl(response));
                callback.parse();
                // notifySuccess runs inside the try, so an exception from the listener's onSuccess
                // is also caught and is then followed by onFailure.
                notifySuccess(callback);
                return;
            } catch (Exception e) {
                // parsing failed: reported as a failure below
            }
        }
        // Reached for a null response or any caught exception; the error passed to the listener is
        // null.
        onFailure(libRequest, null);
    }

    @Override
    public void onSuccess(ActionResponse actionResult) {
        // Assumes the ActionResponse is an HttpResponseParser; any other type throws
        // ClassCastException.
        notifySuccess((HttpResponseParser)actionResult);
    }

    /**
     * Adapts HttpResponse to ActionResult so HttpResponseParser can read body, headers and status
     * from it.
     */
    public static class AsAnetResponseImpl implements ActionResult {

        public HttpResponse response;

        public AsAnetResponseImpl(final HttpResponse response) {
            this.response = response;
        }

        @Override
        public InputStream getBodyInputStream() {
            return response.body == null ? null : (new ByteArrayInputStream(response.body));
        }

        @Override
        public long getContentLength() {
            // A missing body reports length 0 rather than failing.
            return response.body == null ? 0 : response.body.length;
        }

        @Override
        public String getHeader(String name) {
            Map<String, List<String>> headers = response.headers;
            List<String> value = headers == null ? null : headers.get(name);
            // For repeated headers the last value wins: a list of a then b returns b, while a
            // missing or empty list gives null.
            return (value == null || value.isEmpty()) ? null : value.get(value.size() - 1);
        }

        @Override
        public Map<String, List<String>> getHeaders() {
            return response.headers;
        }

        @Override
        public int getStatusCode() {
            return response.statusCode;
        }
    }
}
