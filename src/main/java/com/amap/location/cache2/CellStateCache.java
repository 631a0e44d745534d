/*
 * Adapts RecordCache to CellState records by forwarding its four abstract accessors to helpers
 * that read a cell's key, signal and last-update time and write that time back. A null state
 * yields key "", signal 99 and time 0, and the setter ignores null.
 */
package com.amap.location.cache2;

import android.content.Context;
import android.os.Handler;

import com.amap.location.common.model.CellState;

public final class CellStateCache extends RecordCache<CellState>
{
    public CellStateCache(Context context, String name, Handler handler)
    {
        super(context, name, handler);
    }

    @Override
    public String getKey(CellState state)
    {
        return this.stateKey(state);
    }

    @Override
    public int getSignal(CellState state)
    {
        return this.stateSignal(state);
    }

    @Override
    public long getLastUpdate(CellState state)
    {
        return this.stateTime(state);
    }

    @Override
    public void setLastUpdate(CellState state, long time)
    {
        this.setStateTime(state, time);
    }

    public String stateKey(CellState state)
    {
        return state == null?"":state.getKey();
    }

    public int stateSignal(CellState state)
    {
        // The null fallbacks matter in RecordCache.replaceAll, whose second loop calls these
        // accessors on null list items: such an item reports time 0, so it is stored under key ""
        // with signal 99.
        return state == null?99:state.signalStrength;
    }

    public long stateTime(CellState state)
    {
        return state == null?0L:state.lastUpdateUtcMills;
    }

    public void setStateTime(CellState state, long time)
    {
        if(state != null)
        {
            state.lastUpdateUtcMills = time;
        }
    }
}
