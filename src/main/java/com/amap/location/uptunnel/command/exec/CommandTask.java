package com.amap.location.uptunnel.command.exec;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.IHttpClient;
import com.amap.location.uptunnel.UpTunnel;
import com.amap.location.uptunnel.command.TunnelCommand;
import com.amap.location.uptunnel.core.TunnelEnv;

import org.json.JSONObject;

/**
 * Answers a tunnel command to the server on its own thread.
 */
public class CommandTask implements Runnable {
    public TunnelEnv env;
    public TunnelCommand command;
    public IHttpClient httpClient;

    public CommandTask(TunnelEnv env, TunnelCommand command, IHttpClient httpClient) {
        this.env = env;
        this.command = command;
        this.httpClient = httpClient;
    }

    @Override
    public void run() {
        try {
            JSONObject answer = new JSONObject();
            answer.put("app", env.getAppId());
            answer.put("type", command.getType());
            answer.put("content", command.getContent());
            HttpRequest request = new HttpRequest();
            request.url = UpTunnel.getUrl() + "/command";
            request.body = answer.toString().getBytes("UTF-8");
            httpClient.post(request);
        } catch (Exception e) {
            // the server asks again
        }
    }
}
