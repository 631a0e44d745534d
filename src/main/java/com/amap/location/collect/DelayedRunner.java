/*
 * Runs a Runnable on a given Looper after a delay, through a Handler wrapped in a Task. Scheduling
 * first removes any pending run, so repeated schedule calls keep only the latest delay. cancel and
 * stop both just drop the pending run.
 */
package com.amap.location.collect;

import android.os.Handler;
import android.os.Looper;

public class DelayedRunner
{
    public Task task;

    public DelayedRunner(Looper loop, Runnable runnable)
    {
        this.task = new HandlerTask(loop, runnable);
    }

    public void schedule(long delay)
    {
        this.task.schedule(delay);
    }

    public void cancel()
    {
        this.task.cancel();
    }

    public void stop()
    {
        this.task.stop();
    }

    public static class HandlerTask extends Task
    {
        public Handler handler;

        public HandlerTask(Looper loop, Runnable runnable)
        {
            super(runnable);
            this.handler = new Handler(loop);
        }

        @Override
        public void schedule(long delay)
        {
            // Removing first means two quick calls of 500 ms then 100 ms leave one run, due 100 ms
            // after the second call.
            this.handler.removeCallbacks(this.action);
            this.handler.postDelayed(this.action, delay);
        }

        @Override
        public void cancel()
        {
            this.handler.removeCallbacks(this.action);
        }

        @Override
        public void stop()
        {
            this.handler.removeCallbacks(this.action);
        }
    }

    public abstract static class Task
    {
        public Runnable action;

        public Task(Runnable runnable)
        {
            this.action = runnable;
        }

        public abstract void schedule(long delay);

        public abstract void cancel();

        public abstract void stop();
    }
}
