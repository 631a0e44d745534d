package com.autonavi.indoor.onlinelocation;

/**
 * The online locator's state shared in the process: the last feedback the server sent back.
 */
public class OnlineLocator {
    public static final OnlineLocator instance = new OnlineLocator();

    public volatile byte[] feedbackBuffer;

    public static OnlineLocator getInstance() {
        return instance;
    }

    public byte[] getFeedbackBuffer() {
        return feedbackBuffer;
    }

    public void setFeedbackBuffer(byte[] buffer) {
        feedbackBuffer = buffer;
    }
}
