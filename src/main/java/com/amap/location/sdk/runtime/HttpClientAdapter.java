/*
 * Adapts NetworkClient to the IAsyncHttpClient interface: each call converts an HttpRequest into a
 * BytesRequest for POST or a GetRequest for GET, runs it, and converts the reply into an
 * HttpResponse or HttpResponseStream. One process-wide instance is obtained through getInstance,
 * and setInstance can replace it with another implementation. A request that fails conversion
 * causes no network call: the synchronous methods return null and the async and cancel calls do
 * nothing.
 */
package com.amap.location.sdk.runtime;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.common.network.HttpResponseStream;
import com.amap.location.common.network.IAsyncHttpClient;

import java.util.Map;

import unnamed.ActionRequest;
import unnamed.BaseResponse;
import unnamed.BytesRequest;
import unnamed.BytesResponse;
import unnamed.GetRequest;
import unnamed.NetworkClient;
import unnamed.NetworkError;
import unnamed.ResponseCallback;
import unnamed.StreamResponse;

/**
 * 基于NetworkClient的IAsyncHttpClient实现
 */
public class HttpClientAdapter implements IAsyncHttpClient {

    public NetworkClient client;

    public HttpClientAdapter() {
        client = new NetworkClient();
        client.setMaxThreads(5);
    }

    public static volatile IAsyncHttpClient instance;
    public static Object lock = new Object();

    /**
     * Double-checked locking: the volatile field lets the unsynchronised first check see a fully
     * built instance, and the second check under the lock stops two threads from each creating
     * one.
     */
    public static IAsyncHttpClient getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HttpClientAdapter();
                }
            }
        }
        return instance;
    }

    public static void setInstance(IAsyncHttpClient instance) {
        synchronized (lock) {
            // Here instance is the parameter, which shadows the field, so a null argument is
            // ignored and the current client stays in place.
            if (instance != null) {
                HttpClientAdapter.instance = instance;
            }
        }
    }

    @Override
    public HttpResponse post(HttpRequest request) {
        if (client != null) {
            BytesRequest req = toPostRequest(request);
            if (req != null) {
                // A null BytesResponse also yields null; otherwise status, headers and body are
                // copied into a new HttpResponse.
                return convertResponse(client.execute(req, BytesResponse.class));
            }
        }
        return null;
    }

    @Override
    public void postAsync(HttpRequest request, IAsyncHttpCallback callback) {
        if (client != null) {
            BytesRequest req = toPostRequest(request);
            // If conversion fails the callback is never invoked, so a caller waiting on it gets no
            // response at all.
            if (req != null) {
                client.executeAsync(req, new AsyncCallbackAdapter(request, callback));
            }
        }
    }

    @Override
    public HttpResponseStream get(HttpRequest request) {
        if (client != null) {
            GetRequest req = toGetRequest(request);
            if (req != null) {
                return convertStreamResponse(client.execute(req, StreamResponse.class));
            }
        }
        return null;
    }

    @Override
    public void cancelRequest(HttpRequest request) {
        if (client != null) {
            BytesRequest req = toPostRequest(request);
            if (req != null) {
                client.cancel(req);
            }
        }
    }

    private BytesRequest toPostRequest(HttpRequest request) {
        // A POST needs both a URL and a body; without either, null is returned. Null header
        // entries are skipped and the timeout is copied unchanged.
        if (request != null && request.url != null && request.body != null) {
            BytesRequest result = new BytesRequest();
            Map<String, String> headers = request.headers;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry != null) {
                        result.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            result.setBody(request.body);
            result.setUrl(request.url);
            result.setTimeout(request.timeout);
            return result;
        }
        return null;
    }

    private GetRequest toGetRequest(HttpRequest request) {
        // Unlike the POST form, a GET needs only a URL and no body is copied.
        if (request != null && request.url != null) {
            GetRequest result = new GetRequest();
            Map<String, String> headers = request.headers;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry != null) {
                        result.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            result.setUrl(request.url);
            result.setTimeout(request.timeout);
            return result;
        }
        return null;
    }

    private HttpResponse convertResponse(BytesResponse response) {
        if (response != null) {
            HttpResponse result = new HttpResponse();
            result.statusCode = response.getStatusCode();
            result.headers = response.getHeaders();
            result.body = response.getResult();
            return result;
        }
        return null;
    }

    private HttpResponseStream convertStreamResponse(StreamResponse response) {
        if (response != null) {
            HttpResponseStream stream = new HttpResponseStream();
            stream.statusCode = response.getStatusCode();
            stream.headers = response.getHeaders();
            stream.body = response.getBodyInputStream();
            return stream;
        }
        return null;
    }

    /**
     * Bridges NetworkClient's success and failure callbacks to the single IAsyncHttpCallback,
     * passing back the original HttpRequest so the caller can match the reply.
     */
    public class AsyncCallbackAdapter implements ResponseCallback {

        public HttpRequest request;
        public IAsyncHttpCallback callback;

        public AsyncCallbackAdapter(HttpRequest request, IAsyncHttpCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            // The cast matches the BytesRequest that postAsync submits.
            deliver((BytesResponse) response);
        }

        @Override
        public void onFailure(ActionRequest request, NetworkError error) {
            if (callback != null) {
                // Failure is reported as a null response; the NetworkError is not passed on, and
                // this.request is the original HttpRequest, not the ActionRequest parameter of the
                // same name.
                callback.onResponse(null, this.request);
            }
        }

        public void deliver(BytesResponse response) {
            if (callback != null) {
                callback.onResponse(HttpClientAdapter.this.convertResponse(response), request);
            }
        }
    }
}
