/*
 * Collects game rotation vector samples in short bursts on a dedicated handler thread, only in
 * model mode. init creates the thread, and collecting becomes true only once its looper is ready;
 * until then, registering, unregistering and draining do nothing. Each registerListener call opens
 * or extends a two-second window, after which the listener unregisters itself. Samples from the
 * window accumulate up to 100 and are handed over by drainSamples, which empties the buffer;
 * registration changes run on the handler thread, while drains may come from any thread under the
 * lock.
 */
package com.amap.location.sdk.gnss;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RotationVectorCollector {
    public SensorManager sensorManager;
    /**
     * 200000 µs asks for 5 Hz, about 10 samples per two-second window, well under maxSamples.
     */
    public int samplingPeriodUs = 200000;
    public Handler sensorHandler;
    public Context context;
    public HandlerThread handlerThread;
    public final int maxSamples = 100;
    public boolean collecting = false;
    public boolean registered = false;
    public List<RotationSample> samples = new ArrayList<>();
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Ignores events without values, events from another sensor and events with fewer than
            // 4 values. Once 100 samples are buffered, newer ones are dropped until a drain.
            if (event == null || event.values == null) return;
            if (event.sensor.getType() != Sensor.TYPE_GAME_ROTATION_VECTOR) return;
            if (event.values.length < 4) return;
            // drainSamples holds the write lock, which excludes this holder, so an append never
            // overlaps a copy-and-clear.
            lock.readLock().lock();
            try {
                RotationSample sample = new RotationSample(event.timestamp, event.values);
                if (samples.size() < maxSamples) {
                    samples.add(sample);
                }
            } finally {
                lock.readLock().unlock();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            unregisterListener();
        }
    };


    /**
     * 初始化采集线程（仅 mode==1 时）
     */
    public void init(Context context) {
        // Outside mode 1 nothing is set up and collecting stays false, so every other method
        // becomes a no-op.
        if (GnssConfig.mode != 1) return;
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = null;
        if (sensorManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        }
        // If the sensor is absent, or the device is below API 18, the absence is reported and no
        // thread starts.
        if (sensor == null) {
            com.amap.location.sdk.runtime.report.ErrorReporter.report(100225,
                    "no grv".getBytes());
            return;
        }
        if (handlerThread == null || sensorHandler == null) {
            handlerThread = new HandlerThread("GameRotationVectorSensor") {
                @Override
                public void onLooperPrepared() {
                    Looper looper1 = getLooper();
                    sensorHandler = new Handler(looper1);
                    collecting = true;
                }
            };
            handlerThread.start();
        }
    }

    public void stop() {
        try {
            // Pending callbacks, including a scheduled stopRunnable, are removed and then an
            // unregister is queued. Both quitSafely and the posted quit let that queued unregister
            // run before the looper ends.
            if (handlerThread != null && sensorHandler != null) {
                sensorHandler.removeCallbacksAndMessages(null);
                unregisterListener();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    handlerThread.quitSafely();
                } else {
                    sensorHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handlerThread.quit();
                        }
                    });
                }
            }
        } catch (Exception e) {
            com.amap.location.common.log.Logger.error("gnssalgo", e);
        }
    }

    public void registerListener() {
        if (!collecting) return;
        // Posted to the sensor thread so that registration, the registered flag and the stop timer
        // are all changed from one thread.
        sensorHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!registered) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
                        sensorManager.registerListener(listener, sensor, samplingPeriodUs, 0, sensorHandler);
                    }
                    // The buffer is cleared only when a new window starts, so extending a window
                    // keeps the earlier samples.
                    samples.clear();
                }
                // Rescheduling the stop timer keeps the listener registered until 2 s after the
                // latest call.
                sensorHandler.removeCallbacks(stopRunnable);
                sensorHandler.postDelayed(stopRunnable, 2000);
                registered = true;
            }
        });
    }

    public void unregisterListener() {
        if (!collecting) return;
        sensorHandler.post(new Runnable() {
            @Override
            public void run() {
                if (registered && sensorManager != null) {
                    sensorManager.unregisterListener(listener);
                }
                // Cleared even if nothing was registered, so the next registerListener registers
                // anew and clears the buffer.
                registered = false;
            }
        });
    }

    /**
     * 提取所有采样值
     */
    public List<RotationSample> drainSamples() {
        List<RotationSample> result = new ArrayList<>();
        // Returns an empty list when collecting never started. Otherwise the caller gets a copy
        // and the shared buffer is emptied.
        if (collecting) {
            lock.writeLock().lock();
            try {
                result.addAll(samples);
                samples.clear();
            } finally {
                lock.writeLock().unlock();
            }
        }
        return result;
    }


}
