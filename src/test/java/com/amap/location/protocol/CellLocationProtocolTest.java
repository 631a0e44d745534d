package com.amap.location.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amap.location.TestServer;
import com.amap.location.common.model.CellState;
import com.amap.location.common.model.FPS;
import com.amap.location.protocol.config.ProtocolConfig;
import com.amap.location.protocol.request.RequestBuilder;
import com.amap.location.protocol.request.RequestEncoder;
import com.amap.location.sdk.runtime.HttpClientAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.CRC32;

import unnamed.AndroidVersion;
import unnamed.ApsRequestBean;
import unnamed.BinaryUtils;
import unnamed.ProtocolListener;
import unnamed.RequestPacket;
import unnamed.ResultCode;

@RunWith(RobolectricTestRunner.class)
public class CellLocationProtocolTest {

    private static FPS gsmFingerprint() {
        FPS fps = new FPS();
        fps.cellStatus.cellType = 1;
        CellState cell = new CellState(1, true);
        cell.mcc = 460;
        cell.lac = 4113;
        cell.cid = 7;
        cell.signalStrength = -71;
        fps.cellStatus.mainCell = cell;
        fps.cellStatus.neighbors.add(new CellState(1, false));
        return fps;
    }

    private static CellLocationProtocol protocol(AtomicReference<String> answer) {
        return new CellLocationProtocol(RuntimeEnvironment.getApplication(), HttpClientAdapter.getInstance(),
                new ProtocolListener() {
                    @Override
                    public void onResponse(Object request, byte[] body) {
                        answer.set(new String(body, StandardCharsets.UTF_8));
                    }

                    @Override
                    public void onError(Object request) {
                        answer.set("error");
                    }
                });
    }

    /** The CRC32 that closes every encoded body covers all bytes before it. */
    private static void assertClosedByCrc(byte[] body) {
        CRC32 crc = new CRC32();
        crc.update(body, 0, body.length - 8);
        assertEquals(crc.getValue(), ByteBuffer.wrap(body, body.length - 8, 8).order(ByteOrder.LITTLE_ENDIAN).getLong());
    }

    @Test
    public void debugRequestIsBuiltEncodedForItsVersionSentAndAnswered() throws Exception {
        try (TestServer server = new TestServer()) {
            ProtocolConfig.domesticUrl = server.url() + "/aps/";
            server.answers.put("/aps/5.2", "located");
            AtomicReference<String> answer = new AtomicReference<>();
            LocationRequest request = new LocationRequest(gsmFingerprint(), null, null, null);
            request.setDebug(true);
            protocol(answer).send(request);
            TestServer.waitFor(() -> answer.get() != null);

            assertEquals("located", answer.get());
            byte[] body = BinaryUtils.gunzip(server.received.get("/aps/5.2"));
            // Version byte, then the flags: not https, not low precision.
            assertEquals(1, body[0]);
            assertEquals(0, body[1]);
            assertClosedByCrc(body);
            // The GSM flag, the main cell as mcc, mnc, lac (2 bytes each), cid (4), signal (1) and
            // age (2), then one neighbour.
            byte[] cell = {1, (byte) 0xCC, 1, 0, 0, 0x11, 0x10, 7, 0, 0, 0, -71, 0, 0, 1};
            assertTrue(Collections.indexOfSubList(asList(body), asList(cell)) > 0);
        }
    }

    @Test
    public void failedRequestIsSentOnceMoreToTheBackupUrl() throws Exception {
        try (TestServer server = new TestServer()) {
            ProtocolConfig.hostPath = server.url().substring("http://".length()) + "/main/";
            ProtocolConfig.backupUrl = server.url() + "/backup/";
            server.answers.put("/backup/5.2", "from backup");
            AtomicReference<String> answer = new AtomicReference<>();
            protocol(answer).send(new LocationRequest(new FPS(), null, null, null));
            TestServer.waitFor(() -> answer.get() != null);

            assertEquals("from backup", answer.get());
            assertTrue(server.received.containsKey("/main/5.2"));
        }
    }

    @Test
    public void everyEncoderFillsExactlyTheSizeItsMessageCounts() {
        for (AndroidVersion version : new AndroidVersion[]{AndroidVersion.V42, AndroidVersion.V43,
                AndroidVersion.V44, AndroidVersion.V45, AndroidVersion.V46, AndroidVersion.V47,
                AndroidVersion.V52, AndroidVersion.V53}) {
            ApsRequestBean bean = new ApsRequestBean();
            bean.setVersion(version);
            RequestPacket packet = RequestEncoder.getInstance().encode(RequestBuilder.buildRequest(
                    RuntimeEnvironment.getApplication(), bean, gsmFingerprint(), new byte[]{5}, null,
                    "session", "110000", "tag", false, false, true, 0, false));
            assertEquals(version.toString(), ResultCode.SUCCESS, packet.getResult());
            assertClosedByCrc(packet.getBuffer().toByteArray());
        }
    }

    private static java.util.List<Byte> asList(byte[] bytes) {
        java.util.List<Byte> list = new java.util.ArrayList<>();
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }
}
