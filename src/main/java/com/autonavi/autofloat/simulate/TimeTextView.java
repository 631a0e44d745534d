/*
 * Text view that shows the current date and time in a fixed "yyyy-MM-dd HH:mm:ss" pattern and
 * refreshes it once a second while attached to a window. Attaching registers a receiver for
 * time-tick, time-change and time-zone intents, builds the calendar and starts the tick that
 * reposts itself. Detaching unregisters the receiver and cancels pending ticks. The attached flag
 * keeps registering and unregistering paired when these callbacks repeat.
 */
package com.autonavi.autofloat.simulate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeTextView extends TextView {

    @ViewDebug.ExportedProperty
    public final CharSequence format = "yyyy-MM-dd HH:mm:ss";

    /**
     * Built by updateTimeZone and read by refreshTime, so it must exist before the first tick;
     * onAttachedToWindow updates the zone before running the tick for that reason.
     */
    public Calendar calendar;

    /**
     * When null, the calendar uses the default zone and follows system time-zone broadcasts; when
     * set, those broadcasts leave it alone.
     */
    public String timeZoneId;

    public boolean attached;

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!attached) {
            attached = true;
            // Keep up-to-date with the time
            registerTimeReceiver();
            // Update the time based on time zone
            updateTimeZone(timeZoneId);
            // tick the time every second
            tickRunnable.run();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (attached) {
            unregisterTimeReceiver();

            final Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(tickRunnable);
            }

            attached = false;
        }
    }

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            refreshTime();

            long now = SystemClock.uptimeMillis();
            // Rounds up to the next whole second of uptime: now 12345 gives 12345 + 655 = 13000,
            // and an exact 13000 gives 14000, so each update lands on a second boundary instead of
            // drifting.
            long next = now + (1000 - now % 1000);

            // getHandler returns null once the view is detached, so the chain stops on its own;
            // onDetachedFromWindow also removes any pending post.
            final Handler handler = getHandler();
            if (handler != null) {
                handler.postAtTime(tickRunnable, next);
            }
        }
    };

    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Update the time zone when timezone is changed and
            // no specific time zone has been set
            if (timeZoneId == null &&
                    Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                final String tz = intent.getStringExtra("time-zone");
                updateTimeZone(tz);
            }
            // Refresh time every time when we receive
            // - Intent.ACTION_TIME_TICK,
            // - Intent.ACTION_TIME_CHANGED,
            // or - Intent.ACTION_TIMEZONE_CHANGED
            refreshTime();
        }
    };

    public final void registerTimeReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        // Registers the timeChangeReceiver callback on the view's handler thread.
        getContext().registerReceiver(timeChangeReceiver, filter, null, getHandler());
    }

    public final void unregisterTimeReceiver() {
        getContext().unregisterReceiver(timeChangeReceiver);
    }

    public final void refreshTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        setText(DateFormat.format(format, calendar));
    }

    public final void updateTimeZone(String id) {
        if (id != null) {
            // The id comes from the "time-zone" extra or timeZoneId; TimeZone.getTimeZone falls
            // back to GMT for an id it cannot parse.
            calendar = Calendar.getInstance(TimeZone.getTimeZone(id));
        } else {
            calendar = Calendar.getInstance();
        }
    }
}
