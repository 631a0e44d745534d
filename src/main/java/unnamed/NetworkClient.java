package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs ActionRequests over HttpURLConnection, blocking or on a pool of worker threads.
 */
public class NetworkClient {
    public int maxThreads = 3;
    public ExecutorService executor;
    public final Map<ActionRequest, Future<?>> pending = new ConcurrentHashMap<>();

    public synchronized void setMaxThreads(int maxThreads) {
        this.maxThreads = Math.max(1, maxThreads);
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(maxThreads);
        }
        return executor;
    }

    /**
     * Returns null when the request cannot be sent or the response type cannot be made.
     */
    public <T extends BaseResponse> T execute(ActionRequest request, Class<T> responseType) {
        try {
            return send(request, responseType);
        } catch (Exception e) {
            return null;
        }
    }

    public <T extends BaseResponse> T send(ActionRequest request, Class<T> responseType) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setConnectTimeout(request.getTimeout());
        connection.setReadTimeout(request.getTimeout());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        byte[] body = request instanceof BytesRequest ? ((BytesRequest) request).getBody() : null;
        if (request.getMethod() == 1) {
            connection.setRequestMethod("POST");
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", ((BytesRequest) request).getContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
        }
        T response = responseType.getDeclaredConstructor().newInstance();
        response.parse(connection);
        return response;
    }

    /**
     * The callback gets a BytesResponse, or the error with the request.
     */
    public void executeAsync(final ActionRequest request, final ResponseCallback callback) {
        pending.put(request, executor().submit(() -> {
            try {
                BytesResponse response = send(request, BytesResponse.class);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure(request, new NetworkError(e));
                }
            } finally {
                pending.remove(request);
            }
        }));
    }

    /**
     * Cancels a request handed to executeAsync that has not finished.
     */
    public void cancel(ActionRequest request) {
        Future<?> future = pending.remove(request);
        if (future != null) {
            future.cancel(true);
        }
    }
}
