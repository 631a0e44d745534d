/*
 * Turns an ActionRequest into an HttpConnection, runs it and wraps the response. It records
 * timing, retry count, connection info and status on the request's statistics. buildRequest maps
 * the request's body type and settings into a config, and create drives the call. Progress reaches
 * the listener through a forwarder that holds both the request and the listener only weakly.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;

public class HurlNetworkImpl implements ActionFactory, Stack2 {
    /**
     * Held weakly so this object does not keep a listener alive. It stays null until setListener
     * receives a non-null listener.
     */
    public WeakReference<ProgressListener> listener = null;

    public static final HttpRequestConfig buildRequest(ActionRequest request) {
        HttpRequestConfig config = new HttpRequestConfig();

        // Only method code 1 gets a body; other methods carry just headers, retry count and
        // timeout. A BytesRequest whose body is null gets no body handler.
        if (request.getMethod() == 1) {
            if (request instanceof FormRequest) {
                FormRequest form = (FormRequest) request;
                FileBody fileBody = new FileBody(form.getFile());
                fileBody.setContentType(form.getContentType());
                config.setHandler(fileBody);
            } else if (request instanceof BodyHandlerRequest) {
                config.setHandler(((BodyHandlerRequest) request).getBodyHandler());
            } else if (request instanceof BytesRequest) {
                BytesRequest bytesRequest = (BytesRequest) request;
                byte[] body = bytesRequest.getBody();

                if (body != null) {
                    config.initStreamHandler(new ByteArrayInputStream(body), bytesRequest.getContentType());
                }
            }
        }

        config.setHeaders(request.getHeaders());
        config.setRetryCount(request.getRetryTimes());
        config.setTimeout(request.getTimeout());
        return config;
    }

    @Override
    public HttpResponse2 create(ActionRequest request) {
        HttpRequestConfig httpConfig = buildRequest(request);
        String method = HttpRequestFactory.getMethodName(request.getMethod());
        String urlString = request.getUrl();
        HttpConnection conn = new HttpConnection(urlString, method, httpConfig);
        // The forwarder keeps the reference current at this moment. A later setListener replaces
        // the field but not the reference already given to this forwarder.
        conn.setProgressCallback(new ProgressForwarder(request, listener));

        if (LogUtil.isLoggable(3)) {
            LogUtil.debug("ANet-HurlNetworkImpl", "send hurl, url:" + urlString);
        }

        request.requestStatistics.sendStartTime = System.currentTimeMillis();
        ConnectionResponse response = null;

        try {
            response = conn.execute();
        } catch (Exception e) {
            request.requestStatistics.retryTimes = request.getRetryTimes();
            request.requestStatistics.connectionInfo = conn.getConnectionInfo();
            throw e;
        }
        request.requestStatistics.retryTimes = request.getRetryTimes();
        request.requestStatistics.connectionInfo = conn.getConnectionInfo();

        request.requestStatistics.sendEndTime = System.currentTimeMillis();
        int statusCode = response.getStatusCode();
        request.requestStatistics.statusCode = statusCode;

        // All 2xx and 3xx codes count as success, plus the single extra code in
        // StatisticsCode.acceptedStatusCode. A 404, for example, is recorded as failure.
        if ((statusCode >= 200 && statusCode < 400) || statusCode == StatisticsCode.acceptedStatusCode) {
            request.requestStatistics.resultCode = StatisticsCode.success;
        } else {
            request.requestStatistics.resultCode = StatisticsCode.failure;
        }

        return new ResponseWrapper(response);
    }

    @Override
    public void setListener(ProgressListener listener) {
        // A null argument is ignored, so this method cannot clear a listener set earlier.
        if (listener != null) {
            this.listener = new WeakReference<>(listener);
        }
    }

    public static class ProgressForwarder implements ProgressCallback {
        public WeakReference<ActionRequest> requestRef;
        public WeakReference<ProgressListener> listenerRef;

        public ProgressForwarder(ActionRequest request, WeakReference<ProgressListener> realListenerRef) {
            this.requestRef = new WeakReference<>(request);
            this.listenerRef = realListenerRef;
        }

        @Override
        public void onProgress(long completed, long total) {
            // Either the request or the listener may already have been collected. The progress
            // update is then dropped without error.
            ActionRequest req = this.requestRef.get();
            WeakReference<ProgressListener> ref = this.listenerRef;
            ProgressListener listener = ref == null ? null : ref.get();

            if (req != null && listener != null) {
                listener.onProgress(req, completed, total);
            }
        }
    }
}
