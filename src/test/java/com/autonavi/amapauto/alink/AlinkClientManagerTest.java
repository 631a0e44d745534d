package com.autonavi.amapauto.alink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.media.Image;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class AlinkClientManagerTest {
    private final BlockingQueue<byte[]> decoded = new LinkedBlockingQueue<>();
    private final AlinkClientManager manager = AlinkClientManager.getInstance();
    private final IAlinkAVListener listener = new IAlinkAVListener() {
        @Override
        public int onAVDataReceived(Image image) {
            return 0;
        }

        @Override
        public int notifyCameraState(int status) {
            return 0;
        }
    };

    @Before
    public void setUp() {
        // The H.264 decoder: each frame that it is given comes out as it went in.
        ShadowMediaCodec.addDecoder(H264Decoder.DECODER_H264, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> {
            byte[] frame = new byte[in.remaining()];
            in.get(frame);
            decoded.add(frame);
            out.put(frame);
        }));
    }

    @After
    public void tearDown() {
        manager.uninit();
        ShadowMediaCodec.clearCodecs();
    }

    /** The phone's video frames go to the hardware decoder once the AR camera listens. */
    @Test
    public void phoneVideoFramesReachTheDecoder() throws Exception {
        manager.initAlinkClient();
        byte[] idr = {0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21, (byte) 0xa0};
        manager.onAVDataReceived(idr, idr.length, 0, true);
        assertNull(decoded.poll(200, TimeUnit.MILLISECONDS));

        manager.registerVideoListener(listener);
        manager.onAVDataReceived(idr, idr.length, 40, true);
        assertArrayEquals(idr, decoded.poll(5, TimeUnit.SECONDS));
    }

    /** After the link is shut down, frames are no longer decoded. */
    @Test
    public void framesAfterUninitAreDropped() throws Exception {
        manager.initAlinkClient();
        manager.registerVideoListener(listener);
        H264Decoder decoder = manager.mH264Decoder;
        manager.uninit();
        byte[] frame = {0, 0, 0, 1, 0x41, 0x01};
        decoder.addVideoBuffer(frame, frame.length, 0, true);
        manager.onAVDataReceived(frame, frame.length, 0, true);
        assertNull(decoded.poll(200, TimeUnit.MILLISECONDS));
    }
}
