package com.amap.location.uptunnel;

import static org.junit.Assert.assertEquals;


import com.amap.location.TestServer;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.runtime.report.ErrorReporter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UpTunnelTest {

    @Test
    public void uploadsReportedEventsAsOneBatch() throws Exception {
        try (TestServer server = new TestServer()) {
            ServerUrls.setHost(server.url());
            server.answers.put("/locsdk/tunnel", "ok");
            UpTunnel.manager = null;
            UpTunnel.init(RuntimeEnvironment.getApplication());
            for (int i = 0; i < new TunnelConfig().batchSize; i++) {
                ErrorReporter.report(100071, ("event" + i).getBytes(StandardCharsets.UTF_8));
            }
            TestServer.waitFor(() -> server.received.containsKey("/locsdk/tunnel"));
            JSONObject batch = new JSONObject(new String(server.received.get("/locsdk/tunnel"), StandardCharsets.UTF_8));
            assertEquals(2, batch.getInt("type"));
            assertEquals(20, batch.getJSONArray("records").length());
            assertEquals(100071, batch.getJSONArray("records").getJSONObject(0).getInt("id"));
            UpTunnel.stop();
        }
    }
}
