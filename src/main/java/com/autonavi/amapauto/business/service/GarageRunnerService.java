/*
 * Runs a scheduled job that signals an ACC-off state to native code and to the channel layer.
 * onStartJob saves the parameters and runs sendAccOff on a worker thread. It then posts back to
 * the handler's thread to log the elapsed time and call jobFinished. Returning true tells the
 * scheduler the work goes on after onStartJob returns, so jobFinished must be called later.
 */
package com.autonavi.amapauto.business.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.SystemClock;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import unnamed.ChannelManager;
import unnamed.Logger;
import unnamed.ServiceInterface;
import unnamed.ThreadUtil;

public class GarageRunnerService extends JobService {
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the service, and the completion callback runs there.
     */
    public Handler handler = new Handler();
    public JobParameters jobParameters = null;

    @Override
    public boolean onStartJob(final JobParameters params) {
        Logger.log("GarageRunnerService", "******onStartJob******");
        // Kept in a field because the posted callback finishes the job with it rather than with
        // the captured params.
        this.jobParameters = params;
        ThreadUtil.runOnWorker(new Runnable() {
            public void run() {
                Logger.log("GarageRunnerService", "Start Task");
                long startTime = SystemClock.elapsedRealtime();
                final boolean result = GarageRunnerService.this.sendAccOff();
                // Uses elapsedRealtime, which is monotonic, so wall-clock changes during the task
                // cannot skew the measured duration.
                final long duration = SystemClock.elapsedRealtime() - startTime;
                GarageRunnerService.this.handler.post(new Runnable() {
                    public void run() {
                        Logger.log("GarageRunnerService", "Task done,result: $result, time duration:{?} ms result:{?}", Long.valueOf(duration), Boolean.valueOf(result));
                        // Passing false means the scheduler does not reschedule the job after this
                        // normal completion.
                        GarageRunnerService.this.jobFinished(GarageRunnerService.this.jobParameters, false);
                    }
                });
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.log("GarageRunnerService", "******onStopJob******");
        // Returning true asks the scheduler to reschedule the job if it is stopped before
        // jobFinished is called.
        return true;
    }

    public final boolean sendAccOff() {
        Logger.log("GarageRunnerService", "excute in  event:" + 11400409 + " executeTask Acc Off!!!");
        try {
            // A missing native library is only logged, and the bindValue call below still runs, so
            // this method always returns true.
            AndroidProtocolExe.nativeAccOn(1, false);
        } catch (UnsatisfiedLinkError e) {
            Logger.logException("GarageRunnerService", "occur an UnsatisfiedLinkError~~", e);
        }
        ChannelManager.getSharedInstance().bindValue(60004, new ServiceInterface.ValueHolder(null));
        return true;
    }
}
