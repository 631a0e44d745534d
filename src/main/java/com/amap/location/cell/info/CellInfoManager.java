package com.amap.location.cell.info;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;

import com.amap.location.cell.info.impl.CellProviderFactory;
import com.amap.location.cell.info.impl.TelephonyDelegate;
import com.amap.location.cell.info.impl.base.CellProvider;

import java.util.List;

/**
 * Class <code>CellInfoManager</code> provide cell location.
 * Threading model:
 * 1. Listener registration is posted to the main thread.
 * 2. CellInfoManager.getInstance to get an instance
 */
public class CellInfoManager {

    public static volatile CellInfoManager instance;

    public CellProvider provider;

    public TelephonyDelegate telephony;

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The constructor of <code>CellInfoManager</code>.
     *
     * It suppose that the context is the global context
     *
     * @param context The global context of application
     */
    public CellInfoManager(Context context) {
        provider = CellProviderFactory.create(context);
        handler.post(new Runnable() {
            @Override
            public void run() {
                telephony = new TelephonyDelegate(provider);
            }
        });
    }

    /**
     * This method get a new <code>CellInfoManager</code> instance, if a instance exist,
     * the exist instance will be returned.
     *
     * @param context The global context of application
     */
    public static CellInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CellInfoManager.class) {
                if (instance == null) {
                    // The application context is stored so that the singleton never holds an
                    // Activity.
                    instance = new CellInfoManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Registers the listener for the given events on the main thread.
     * Does nothing if the listener is null.
     *
     * @param listener The {@link PhoneStateListener} to receive the
     *                 events.
     * @param events The events to receive.
     * @see PhoneStateListener
     */
    public void listen(final PhoneStateListener listener,
                       final int events, final long time, final Looper looper) {
        if (listener == null) {
            return;
        }
        // This posts after the constructor's task on the same main-thread handler, so telephony
        // has already been set by the time this runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                telephony.listen(listener, events, time, looper);
            }
        });
    }

    /**
     * Returns the location of the device, or <code>null</code>
     * if no cell provider is available.
     */
    public CellLocation getCellLocation() {
        if (provider == null) {
            return null;
        }
        return provider.getCellLocation();
    }

    /**
     * Get the LAC
     */
    public int getLac() {
        if (provider == null) {
            return 0;
        }
        return provider.getLac();
    }

    /**
     * Get the CID
     */
    public int getCid() {
        if (provider == null) {
            return 0;
        }
        return provider.getCid();
    }

    /**
     * Get current network operator ID.
     *
     * @return the current network operator ID, or null if no cell provider is available.
     */
    public String getNetworkOperator() {
        if (provider == null) {
            return null;
        }
        return provider.getNetworkOperator();
    }

    /**
     * Returns all cell info, including registered and neighbor cells.
     *
     * @return List of {@link CellInfo}; null if cell information is
     * unavailable.
     */
    @TargetApi(17)
    public List<CellInfo> getAllCellInfo() {
        if (provider == null) {
            return null;
        }
        return provider.getAllCellInfo();
    }

    /**
     * Returns the neighboring cell information of the device.
     *
     * @return List of NeighboringCellInfo or null if info unavailable.
     *
     * @deprecated Use {@link #getAllCellInfo} instead.
     */
    @Deprecated
    public List<NeighboringCellInfo> getNeighboringCells() {
        if (provider == null) {
            return null;
        }
        return provider.getNeighboringCells();
    }
}
