/*
 * Keeps a per-key map of signal strength and last-change time for scanned items, persisted as one
 * encoded line per key in the app's files directory. Subclasses supply the key, signal and time
 * accessors. update stamps each item with the time its signal last changed and marks the map dirty
 * when anything changes. The constructor loads the file through restore, and start schedules
 * saveTask on the handler every 60 seconds; saveTask writes only when the map is dirty. stop
 * flushes once before clearing the running flag, so each start should be paired with a stop.
 */
package com.amap.location.cache2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.log.Logger;
import com.amap.location.common.util.Codec;
import com.amap.location.common.util.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class RecordCache<T>
{
    public String name;
    public File file;
    public Handler handler;
    public boolean running;
    /**
     * Set by update and replaceAll, and cleared by saveTask right after save.
     */
    public boolean dirty;
    public Runnable saveTask;
    /**
     * A ConcurrentHashMap, so iteration in save does not throw if entries change meanwhile.
     */
    public Map<String, Entry> entries;

    public RecordCache(Context context, String name, Handler handler)
    {
        running = false;
        entries = new ConcurrentHashMap();
        // While running, writes pending changes to disk once a minute
        saveTask = new Runnable()
        {
            @Override
            public void run()
            {
                // When the cache was stopped or never started, the task exits without saving or
                // reposting, which ends the periodic chain.
                if(!running)
                {
                    return;
                }
                if(dirty)
                {
                    save();
                    dirty = false;
                }
                // The task reschedules itself, so the single post made by start keeps saving every
                // 60000 ms until running turns false.
                if(RecordCache.this.handler != null)
                {
                    RecordCache.this.handler.postDelayed(this, 60000L);
                }
            }
        };
        this.handler = handler;
        // A null or empty name falls back to "unknow". The name prefixes the file name and tags
        // log lines.
        this.name = !TextUtils.isEmpty(name)?name: "unknow";
        if(context != null && context.getFilesDir() != null)
        {
            try
            {
                // The file name is the cache name, an underscore and CommonUtils.getFileSuffix().
                // On failure, file stays null and the error is only logged.
                this.file = new File(context.getFilesDir().getAbsolutePath(), this.name + "_" + CommonUtils.getFileSuffix());
            }
            catch (Throwable e)
            {
                Logger.exception(e);
            }
        }

        // Saved entries load before the cache is used, so restored signals act as the baseline for
        // the first update.
        restore();
    }

    private void restore()
    {
        StringBuilder logBuilder = new StringBuilder("restore from：\n");

        for(String line : FileUtils.readLines(this.file))
        {
            try
            {
                line = Codec.decode(line);
                if(line != null)
                {
                    logBuilder.append(line);
                    logBuilder.append("\n");
                    String[] split = line.split(",");
                    // Each decoded line must read "key,signal,lastUpdate". Example: "k,-60,1000"
                    // gives key k with signal -60 and time 1000. A line with too few fields or
                    // non-numeric parts throws; it is logged and skipped, and the other lines
                    // still load.
                    this.entries.put(split[0], new Entry(Integer.parseInt(split[1]), Long.parseLong(split[2])));
                }
            }
            catch (Exception e)
            {
                Logger.error(this.name, e);
            }
        }

        Logger.info(this.name, logBuilder.toString());
    }

    private void save()
    {
        StringBuilder builder = new StringBuilder();

        for(Map.Entry<String, Entry> entry : this.entries.entrySet())
        {
            // Produces the same comma-separated form that restore parses, with each line encoded
            // separately.
            builder.append(Codec.encode(entry.getKey() + "," + entry.getValue().signal + "," + entry.getValue().lastUpdate)).append("\n");
        }

        String fileContent = builder.toString();
        // With no entries nothing is written, so the file on disk keeps whatever it held before.
        if(!TextUtils.isEmpty(fileContent))
        {
            FileUtils.writeString(fileContent, this.file, false);
        }
    }

    public void stop()
    {
        if(this.handler != null)
        {
            this.handler.removeCallbacks(this.saveTask);
        }

        // The task runs directly while running is still true, so pending changes get flushed. The
        // repost it makes ends at once, because running is cleared right after. If the cache was
        // not running, this run saves nothing.
        this.saveTask.run();
        this.running = false;
    }

    public void clear()
    {
        // Flushes first, then empties only the in-memory map, leaving the cache stopped.
        stop();
        this.entries.clear();
    }

    public void start()
    {
        // Posting only on the first start avoids chaining a second periodic task. Without a
        // handler, running still becomes true, so stop can still flush.
        if(!this.running && this.handler != null)
        {
            this.handler.removeCallbacks(this.saveTask);
            this.handler.postDelayed(this.saveTask, 60000L);
        }

        this.running = true;
    }

    private void update(T gsm, long scanTime)
    {
        if(gsm == null)
        {
            return;
        }
        // Items stamped with a negative time, such as the -1 that CellInfoParser sets on cells
        // lacking a valid cell id, are never cached.
        if(this.getLastUpdate(gsm) >= 0L)
        {
            String lastUpdate = this.getKey(gsm);
            Entry entry = this.entries.get(lastUpdate);
            if(entry == null)
            {
                this.setLastUpdate(gsm, scanTime);
                this.entries.put(lastUpdate, new Entry(this.getSignal(gsm), this.getLastUpdate(gsm)));
                this.dirty = true;
            }
            else if(entry.signal != this.getSignal(gsm))
            {
                // Example: a key stored with signal -60 at time 1000. A scan at 5000 reporting -65
                // restamps both the item and the entry with 5000, while -60 again would copy 1000
                // back onto the item.
                this.setLastUpdate(gsm, scanTime);
                entry.signal = this.getSignal(gsm);
                entry.lastUpdate = this.getLastUpdate(gsm);
                this.dirty = true;
            }
            else
            {
                // Signal unchanged: keep the previously recorded update time
                this.setLastUpdate(gsm, entry.lastUpdate);
            }
        }
    }

    public void add(T item)
    {
        // A single item is stamped with the current wall-clock time.
        this.update(item, System.currentTimeMillis());
    }

    public void replaceAll(List<T> wifis)
    {
        // One timestamp is shared by the whole batch, so every new or changed item in it gets the
        // same time.
        long scanTime = System.currentTimeMillis();
        if(wifis == null)
        {
            return;
        }
        for(T wifi : wifis)
        {
            this.update(wifi, scanTime);
        }
        // The check runs after the update loop, so the size already counts keys that loop added. A
        // list no longer than the map forces a save even when no signal changed.
        if(this.entries.size() >= wifis.size())
        {
            this.dirty = true;
        }
        // The map is rebuilt from the list alone. Keys absent from the list are dropped, and for
        // duplicate keys the last item wins.
        this.entries.clear();
        for(T wifi : wifis)
        {
            if(this.getLastUpdate(wifi) >= 0L)
            {
                this.entries.put(this.getKey(wifi), new Entry(this.getSignal(wifi), this.getLastUpdate(wifi)));
            }
        }
    }

    public abstract String getKey(T item);

    public abstract int getSignal(T item);

    public abstract long getLastUpdate(T item);

    public abstract void setLastUpdate(T item, long time);

    /**
     * A mutable record for one key; update changes its fields in place instead of replacing it.
     */
    public class Entry
    {
        public int signal;
        public long lastUpdate;

        public Entry(int info, long lastUpdate)
        {
            signal = info;
            this.lastUpdate = lastUpdate;
        }
    }
}
