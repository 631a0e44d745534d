package com.autonavi.amapauto.alink;

import android.media.Image;

/**
 * Told of the phone camera's state and of each frame that H264Decoder decodes from the link.
 */
public interface IAlinkAVListener {
    int onAVDataReceived(Image image);

    int notifyCameraState(int status);
}
