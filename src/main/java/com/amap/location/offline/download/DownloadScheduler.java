package com.amap.location.offline.download;

import android.content.Context;

import com.amap.location.common.log.Logger;
import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.common.utils.NetworkTypeUtils;
import com.amap.location.offline.OfflineConfig;
import com.amap.location.offline.OfflineListener;
import com.amap.location.offline.cell.CellSaver;
import com.amap.location.offline.database.CacheStore;
import com.amap.location.offline.utils.NetworkUtils;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.runtime.HttpClientAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * One download at a time, on its own thread: asks the offline server for the cells CellSaver noted
 * and stores the cell and access point positions it answers. A failed download asks for a retry
 * until the listener's retry count is used up.
 */
public class DownloadScheduler {
    public Context context;
    public OfflineConfig config;
    public OfflineListener listener;
    public Callback callback;
    public volatile boolean running;
    public int failures;

    public interface Callback {

        void requestRetry();
    }

    public DownloadScheduler(Context context, OfflineConfig config, OfflineListener listener, Callback callback) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.callback = callback;
    }

    public boolean isRunning() {
        return running;
    }

    public void setConfig(OfflineConfig config) {
        this.config = config;
    }

    public String getUrl() {
        String[] hosts = listener == null ? null : listener.getHosts();
        return hosts != null && hosts.length > 0 && hosts[0] != null ? hosts[0] : ServerUrls.offlineUrl();
    }

    /**
     * mode 0 is a download allowed on a mobile network, 1 the wifi-or-retry path.
     */
    public synchronized void startTask(final byte mode, final int networkType) {
        if (running) {
            return;
        }
        final Set<String> keys = CellSaver.getInstance().getKeys(context);
        if (keys.isEmpty()) {
            return;
        }
        running = true;
        new Thread("OfflineDownload") {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    ok = download(mode, networkType, keys);
                } catch (Throwable e) {
                    Logger.error(e);
                }
                running = false;
                if (ok) {
                    failures = 0;
                    CellSaver.getInstance().remove(context, keys);
                } else if (++failures <= listener.getRetryCount() && callback != null) {
                    callback.requestRetry();
                }
            }
        }.start();
    }

    public boolean download(byte mode, int networkType, Set<String> keys) throws Exception {
        JSONObject body = new JSONObject();
        body.put("mode", mode);
        body.put("network", networkType);
        body.put("cells", new JSONArray(keys));
        HttpRequest request = new HttpRequest();
        request.url = getUrl();
        request.body = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpResponse response = HttpClientAdapter.getInstance().post(request);
        if (response == null || response.statusCode != 200 || response.body == null) {
            return false;
        }
        if (networkType == NetworkTypeUtils.TYPE_MOBILE) {
            NetworkUtils.addMobileBytes(context, response.body.length);
        }
        JSONObject answer = new JSONObject(new String(response.body, StandardCharsets.UTF_8));
        CacheStore store = CacheStore.getInstance(context);
        JSONArray cells = answer.optJSONArray("cells");
        for (int i = 0; cells != null && i < cells.length(); i++) {
            JSONObject c = cells.getJSONObject(i);
            store.putCell(c.getString("key"), c.getInt("lon"), c.getInt("lat"), c.getInt("acc"), c.getInt("count"));
        }
        JSONArray wifis = answer.optJSONArray("wifis");
        for (int i = 0; wifis != null && i < wifis.length(); i++) {
            JSONObject w = wifis.getJSONObject(i);
            store.putWifi(w.getLong("id"), w.getInt("lon"), w.getInt("lat"), w.getInt("acc"), w.getInt("count"));
        }
        return true;
    }
}
