package com.autonavi.auto.remote.fill;

import android.os.Handler;

import unnamed.CollectionStore;
import unnamed.JniContext;

/** Runs the tamper fix and forwards its result code to the handler. */
public class FixThread extends Thread {
    public final Handler handler;

    public FixThread(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Results arrive only through the ProgressForwarder callback, which sends them to the
        // handler; run itself sends nothing.
        CollectionStore.fixTamper(
                new ProgressForwarder(this),
                JniContext.getInstance().getContext(),
                120 * 1024);

        CollectionStore.finishTamperFix(JniContext.getInstance().getContext());
    }
}
