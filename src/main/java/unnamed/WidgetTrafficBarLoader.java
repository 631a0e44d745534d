/*
 * Draws a horizontal traffic-status bar for a route as a bitmap, off the main thread. load starts
 * a new BitmapLoadTask, whose doInBackground converts the route's TmcInfoData segments to
 * LightBarItems. renderSegments then turns each item into a solid color strip whose width is
 * proportional to its share of totaldistance. joinBitmaps lays the strips left to right into one
 * bar barWidth pixels wide, and onPostExecute hands the result, or a failure, to the callback.
 * Strip widths are tallied in the task's accumulatedWidth, which renderSegments reads to pad the
 * bar to full width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;
import com.autonavi.amapauto.widget.jni.LightBarItem;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class WidgetTrafficBarLoader {

    public final int barWidth;

    public final int barHeight;

    /**
     * The bar is 280 by 6 dp, converted to pixels for this context's display.
     */
    public WidgetTrafficBarLoader(Context context) {

        barWidth = DisplayUtils.dpToPx(context, 280);

        barHeight = DisplayUtils.dpToPx(context, 6);

    }

    public class BitmapLoadTask extends AsyncTask<HomeCompanyDispatchData, Void, Bitmap> {

        public final HomeCompanyDispatchData dispatchData;

        public final ReentrantLock lock = new ReentrantLock();

        /**
         * Running sum of the strip widths made by createSegmentBitmap in this task. renderSegments
         * compares it to barWidth to size the final padding strip.
         */
        public int accumulatedWidth = 0;

        public final TrafficBarManager.TrafficBarLoaderCallback callback;

        public BitmapLoadTask(TrafficBarManager.TrafficBarLoaderCallback callback, HomeCompanyDispatchData companyDispatchData) {
            this.callback = callback;
            dispatchData = companyDispatchData;
        }

        /**
         * Each strip is length * barWidth / totaldistance wide, using integer division and raised
         * to at least 1 px so short segments stay visible. E.g. with barWidth 560 and
         * totaldistance 10000, three segments of 3333 give 186 px each (558 px). The missing 1 m
         * gives a 0 px gap raised to 1, and 1 px of padding brings the total to 560. totaldistance
         * must be positive.
         */
        public Bitmap renderSegments(LightBarItem[] items, int totaldistance) {
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            Bitmap bitmap;
            int i;
            int j;
            int k;
            int m;
            if (items == null) {
                return null;
            }

            k = items.length - 1;
            m = 0;
            for (i = 0; i <= k; i++) {
                m += items[i].length;
                j = items[i].length * barWidth / totaldistance;
                if (j <= 0) {
                    j = 1;
                }
                TrafficStatus trafficStatus;
                // Status codes 1 to 5 pick a TrafficStatus color; any other value is drawn as
                // UNKNOWN.
                switch (items[i].status) {
                    case 1:
                        trafficStatus = TrafficStatus.UNBLOCK;
                        break;
                    case 2:
                        trafficStatus = TrafficStatus.SLOW;
                        break;
                    case 3:
                        trafficStatus = TrafficStatus.BLOCK;
                        break;
                    case 4:
                        trafficStatus = TrafficStatus.GRIDLOCKED;
                        break;
                    case 5:
                        trafficStatus = TrafficStatus.FASTEST;
                        break;
                    default:
                        trafficStatus = TrafficStatus.UNKNOWN;
                        break;
                }
                Bitmap bitmap1 = createSegmentBitmap(j, barHeight, trafficStatus);

                bitmaps.add(bitmap1);
            }

            // Distance not covered by any segment is appended as one UNBLOCK strip at the right
            // end.
            if (m < totaldistance) {
                i = (totaldistance - m) * barWidth / totaldistance;
                if (i <= 0) {
                    i = 1;
                }
                Bitmap bitmap2 = createSegmentBitmap(i, barHeight, TrafficStatus.UNBLOCK);
                bitmaps.add(bitmap2);
            }
            // Rounding down can leave the strips short of barWidth, so the remainder is filled
            // with UNBLOCK and the bar spans the full width.
            if (accumulatedWidth < barWidth) {
                j = barWidth - accumulatedWidth;
                i = j;
                if (j <= 0) {
                    i = 1;
                }
                Bitmap bitmap2 = createSegmentBitmap(i, barHeight, TrafficStatus.UNBLOCK);
                bitmaps.add(bitmap2);
            }
            bitmap = joinBitmaps(bitmaps);
            return bitmap;
        }


        /**
         * Copies status and distance from each TmcInfoData into a new LightBarItem, keeping order;
         * a null array gives null.
         */
        public final LightBarItem[] toLightBarItems(TmcInfoData[] tmcInfoDatas) {
            if (tmcInfoDatas == null) {
                return null;
            }
            LightBarItem[] lightBarItems = new LightBarItem[tmcInfoDatas.length];
            for (int i = 0; i < tmcInfoDatas.length; i++) {
                LightBarItem lightBarItem = new LightBarItem();
                lightBarItem.status = tmcInfoDatas[i].status;
                lightBarItem.length = tmcInfoDatas[i].distance;
                lightBarItems[i] = lightBarItem;
            }
            return lightBarItems;
        }

        @Override
        public Bitmap doInBackground(HomeCompanyDispatchData... homeCompanyDispatchDatas) {
            try {
                lock.lock();
                if (dispatchData == null) {
                    return null;
                }

                int totaldistance = dispatchData.totaldistance;
                LightBarItem[] lightBarItems = this.toLightBarItems(dispatchData.routeTMCSegmentData);
                if ((lightBarItems == null) || (totaldistance <= 0)) {
                    return null;
                }
                Bitmap bitmap = this.renderSegments(lightBarItems, totaldistance);
                if (bitmap == null) {
                    return null;
                }
               return bitmap;
            } catch (Exception e) {
                return null;
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            try {
                if (isCancelled())
                    bitmap = null;
                if (bitmap != null) {
                    if (callback != null)
                        callback.onLoadSuccess(bitmap);
                } else if (callback != null) {
                    callback.onLoadFailed();
                    return;
                }
                return;
            } catch (Exception exception) {
                if (callback != null)
                    callback.onLoadFailed();
                return;
            }
        }

        /**
         * Height comes from the first strip, so the list must be non-empty. renderSegments always
         * supplies at least one strip, because with zero segments the uncovered-distance strip is
         * added. Each strip is drawn at the running x offset and then recycled, so the inputs
         * cannot be reused.
         */
        public final Bitmap joinBitmaps(ArrayList<Bitmap> bitmapList) {
            int i = bitmapList.get(0).getHeight();
            Bitmap bitmap = Bitmap.createBitmap(barWidth, i, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            i = 0;
            int k = bitmapList.size() - 1;
            int j = 0;
            while (i <= k) {
                Bitmap bitmap1 = bitmapList.get(i);
                if (bitmap1 != null && !bitmap1.isRecycled()) {
                    canvas.drawBitmap(bitmap1, j, 0.0F, null);
                    j += bitmap1.getWidth();
                    bitmap1.recycle();
                }
                i++;
            }
            // Strips of at least 1 px can push the total past barWidth. The bar, already clipped
            // at barWidth, is then scaled to 90% of its width, e.g. 560 px becomes 504.
            if (j > barWidth) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) ((double) bitmap.getWidth() * 0.9D), bitmap.getHeight(), true);
            }
            return bitmap;
        }

        /**
         * Adds the width to accumulatedWidth before creating the bitmap, then fills it with the
         * opaque RGB of the given status.
         */
        public final Bitmap createSegmentBitmap(int width, int height, TrafficStatus trafficStatus) {
            this.accumulatedWidth += width;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            (new Canvas(bitmap)).drawARGB(255, trafficStatus.getRed(), trafficStatus.getGreen(), trafficStatus.getBlue());
            return bitmap;
        }
    }

    public void load(HomeCompanyDispatchData homeCompanyDispatchData, TrafficBarManager.TrafficBarLoaderCallback trafficBarLoaderCallback) {
        // Under AsyncTask rules execute must be called on the main thread. Each call creates a
        // fresh task because a task can run only once.
        new BitmapLoadTask(trafficBarLoaderCallback, homeCompanyDispatchData).execute(new HomeCompanyDispatchData[0]);
        Logger.d("WidgetAsyncTrafficBarLoader", "load execute homeCompanyDispatchData:{?} trafficBarLoaderCallback:{?}", new Object[]{homeCompanyDispatchData, trafficBarLoaderCallback});
    }

}
