/*
 * Forwards each fix result code from the fix manager's listener to the owning FixThread's handler,
 * as the what value of an empty message.
 */
package com.autonavi.auto.remote.fill;

import unnamed.FixManager;

public class ProgressForwarder implements FixManager.ProgressListener {
    public final FixThread fixThread;

    public ProgressForwarder(FixThread fixThread) {
        this.fixThread = fixThread;
    }

    @Override
    public void onResult(int fixValue) {
        fixThread.handler.sendEmptyMessage(fixValue);
    }
}
