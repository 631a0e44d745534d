/*
 * Keeps a process-wide FIFO pool of bitmaps for reuse. addBitmap queues a bitmap, and once three
 * are held it recycles the oldest. popBitmap removes and returns the oldest. recycleQueue empties
 * the pool and recycles what it held. All of this applies only while inBackground is true.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class BitmapPool {

    public static final Queue<Bitmap> bitmapQueue = new ConcurrentLinkedQueue<>();

    /**
     * Starts true. While it is false, addBitmap drops the bitmap without storing it and popBitmap
     * returns null.
     */
    public static AtomicBoolean inBackground = new AtomicBoolean(true);

    public static void addBitmap(Bitmap bitmap) {
        if(!inBackground.get()) {
            Logger.log("TAG_ADAPTER", " addBitmap size = {?} sInBackground:{?}", bitmapQueue.size(), false);
            return;
        }

        Logger.log("TAG_ADAPTER", "addBitmap size = {?}", bitmapQueue.size());
        // Null or already recycled bitmaps are ignored. A stored bitmap belongs to the pool from
        // then on, and the pool may recycle it on eviction or in recycleQueue.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (!isQueueFull()) {
                Logger.log("TAG_ADAPTER", "addBitmap ! isQueueFull ");
                bitmapQueue.add(bitmap);
            } else {
                Logger.log("TAG_ADAPTER", "addBitmap isQueueFull");
                // Eviction and the add happen together under the class lock. With three held, the
                // oldest is recycled and the new one makes three again.
                synchronized (BitmapPool.class) {
                    Bitmap tmpBitmap = bitmapQueue.poll();
                    if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
                        Logger.log("TAG_ADAPTER", "addBitmap isQueueFull tmpBitmap!=null");
                        tmpBitmap.recycle();
                    }
                    bitmapQueue.add(bitmap);
                }
            }
        } else {
            Logger.log("TAG_ADAPTER", "addBitmap bitmap === null");
        }
    }

    public static boolean isQueueFull() {
        return bitmapQueue.size() >= 3;
    }

    public static Bitmap popBitmap() {
        if(!inBackground.get()) {
            Logger.log("TAG_ADAPTER", " popBitmap size = {?} sInBackground:{?}", bitmapQueue.size(), false);
            return null;
        }

        Bitmap tmpBitmap;
        Logger.log("TAG_ADAPTER", "popBitmap size = {?}", bitmapQueue.size());
        // With two or more entries the head is removed; the last remaining bitmap is removed too,
        // so each pooled bitmap is handed out only once.
        if (bitmapQueue.size() > 1) {
            Logger.log("TAG_ADAPTER", "mGlobalBitmapQueue.size()>1");
            tmpBitmap = bitmapQueue.poll();
            return tmpBitmap;
        }
        if (bitmapQueue.size() == 1) {
            Logger.log("TAG_ADAPTER", "mGlobalBitmapQueue.size() == 1");
            tmpBitmap = bitmapQueue.poll();
            if (tmpBitmap != null) {
                Logger.log("TAG_ADAPTER", "tmpBitmap != null");
                return tmpBitmap;
            }
        }
        Logger.log("TAG_ADAPTER", "return null");
        return null;
    }

    public static void recycleQueue() {
        if (bitmapQueue != null) {
            int size = bitmapQueue.size();
            // Polls only as many times as the size read at the start. Each polled bitmap is
            // recycled unless it already was.
            for (int i = 0; i < size; i++) {
                Bitmap tmpBitmap = bitmapQueue.poll();
                if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
                    Logger.log("TAG_ADAPTER", "destroyBitmapQueue tmpBitmap!=null");
                    tmpBitmap.recycle();
                }
            }
        }
    }
}
