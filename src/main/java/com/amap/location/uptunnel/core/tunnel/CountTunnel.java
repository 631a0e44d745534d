package com.amap.location.uptunnel.core.tunnel;

import android.os.Looper;

import com.amap.location.common.network.IHttpClient;
import com.amap.location.uptunnel.TunnelConfig;
import com.amap.location.uptunnel.core.TunnelEnv;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts events by id in the tunnel's stored counts and uploads each id's count as a record of
 * type 1; an id's count starts again from 0 once uploaded.
 */
public class CountTunnel extends Tunnel {
    public final Set<Integer> ids = new HashSet<>();

    public void init(TunnelEnv env, TunnelConfig config, IHttpClient httpClient, Looper looper) {
        super.init(env, config, httpClient, 1, looper);
    }

    public void addCount(int id) {
        ids.add(id);
        env.setCount(id, env.getCount(id) + 1);
        if (ids.size() >= config.batchSize) {
            upload(env.getAppId());
        }
    }

    @Override
    public boolean upload(int appId) {
        records.clear();
        for (int id : ids) {
            try {
                JSONObject record = new JSONObject();
                record.put("id", id);
                record.put("count", env.getCount(id));
                records.add(record);
            } catch (Exception e) {
                // skipped
            }
        }
        if (!super.upload(appId)) {
            return false;
        }
        for (int id : ids) {
            env.setCount(id, 0);
        }
        ids.clear();
        return true;
    }
}
