/*
 * Turns finished screenshots into widget images, running on the Looper passed to the constructor.
 * Message 2 carries a file path: the image there, flipped upside down, is written into one of two
 * rotating bakimage slots, the flipped bitmap goes into BitmapPool, and the internal 4x3 widget is
 * told the slot path by broadcast. Message 1 takes a bitmap from BitmapPool, saves it as a
 * fixed-name JPEG in the config directory and renames it into one of two rotating backupFile
 * slots. The slot path is then sent out through AndroidProtocolExe. The static slot indexes and
 * debug counter are shared by every caller and are not synchronized.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ScreenShotHandler extends Handler {

    /**
     * Values of Message.what that handleMessage dispatches on; any other value is ignored.
     */
    private static final int MSG_FROM_BITMAP = 1;
    private static final int MSG_FROM_FILE = 2;
    private static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("yyyyMMddHHmm");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyyMMdd_HH_mm_ss__SSS");
    public static final String SCREENSHOT_WIDGET = "widget_";
    /**
     * Fixed name the bitmap branch writes to before backupScreenshotFile renames it away, so each
     * round starts from a fresh file.
     */
    public static final String SCREENSHOT_FILE = "amapauto_screenshot.jpg";
    public static final String BAK_FILE_NAMEJPG = ".jpg";
    /**
     * Number of rotating slots: imageIndex and backupIndex both run 0, 1, 0, 1 through modulo this
     * value.
     */
    public static final int MAX_BAK_IMG_COUNT = 2;
    public static final int MAX_DEBUG_SCREENSHOT_COUNT = 60;
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own copy; this pattern has
     * minute precision and names the widget_ marker files.
     */
    public static final ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmm");
        }
    };

    /**
     * Millisecond-precision pattern used for debug copy names, so two copies saved in the same
     * second still get distinct names.
     */
    public static final ThreadLocal<SimpleDateFormat> timestampFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd_HH_mm_ss__SSS");
        }
    };
    public static final String SCREENSHOT_FOLDER = "/screenshot/";
    public static final String SCREENSHOT_PREFIX = "screenshot_";
    public static final String BKIMG_PREFIX = "/bakimage";

    /**
     * Counts debug saves; saveBitmap resets it to 0 once it passes 60.
     */
    public static long debugSaveCount = 0;
    public static final String BKFILE_PREFIX = "/backupFile";
    private static final String UN_CHECK = "Unchecked";
    /**
     * Next bakimage slot for handleFileMessage and next backupFile slot for backupScreenshotFile.
     */
    public static  int imageIndex = 0;
    public static  int backupIndex = 0;
    public ScreenShotHandler(Looper ml) {
        super(ml);
    }


    public static void refreshInternalWidget() {

    }

    /**
     * Two exclusive branches: with screenshots enabled it only notifies an added 4x3 widget,
     * without touching BitmapPool; otherwise it does the save, backup and notify path below.
     */
    @SuppressWarnings(UN_CHECK)
    public static void handleBitmapMessage() {
        if (WidgetScreenShotConfig.isScreenShotEnabled()) {
            if (WidgetLifeCycleManager.isFourXThreeWidgetAdded()) {
                Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_BITMAP useInternalWidget WidgetLifeCycleManager.isWidgetAdded()");

                Intent intent = new Intent("action_internal_widget_auto_bitmap");
                intent.setPackage(JniContext.getInstance().getPackageName2());
                intent.putExtra("extra_auto_bitmap_type", 1);
                intent.putExtra("extra_auto_bitmap", "");
                try {
                    // A RuntimeException from sendBroadcast is logged and swallowed, so
                    // refreshInternalWidget still runs.
                    JniContext.getInstance().getContext().sendBroadcast(intent);
                } catch (RuntimeException e) {
                    Logger.e("ScreenShotHandler", "handleScreenShotBitamp occur a Exception!!!", e);
                }

                refreshInternalWidget();
            }
        } else {
            // The save path runs only when native int config 3006 reads exactly 1; any other value
            // makes this call do nothing.
            if (1 == AndroidAdapterConfiger.nativeGetIntValue(3006)) {
                Bitmap bitmap = BitmapPool.popBitmap();
                if (bitmap == null) {
                    Logger.d("ScreenShotHandler", "handleScreenShotBitmap popBitmap == null");
                    return;
                }
                String configDir = AndroidAdapterConfiger.nativeGetStringValue(5001);
                String filePath = configDir + File.separator + SCREENSHOT_FILE;
                // A marker file named widget_ plus the current minute stamp; if it or one from the
                // two minutes before exists, an extra timestamped debug copy is saved.
                File file = new File(configDir, String.format("%s%s", SCREENSHOT_WIDGET, minuteFormat.get().format(new Date())));
                boolean needDebug = file.exists();
                Logger.d("ScreenShotHandler", "截图 handleScreenShotBitamp saveScreenShotHook configDir:{?} needDebug:{?}", file.getAbsolutePath(), file.exists());
                if (!needDebug) {
                    //判断上两分钟时间内是否已经有截图
                    needDebug = hasRecentWidgetFile(configDir);
                }
                if (needDebug) {
                    // The debug copy's result is ignored; it goes to the screenshot/ subfolder and
                    // does not replace the normal save below.
                    saveBitmap(filePath, bitmap, true);
                }
                // On failure it returns before recycling, so the popped bitmap stays unrecycled.
                if(!saveBitmap(filePath, bitmap, false)) {
                    Logger.d("ScreenShotHandler", "handleScreenShotBitmap saveImage fail!");
                    return;
                } else {
                    // Renames the fresh file into backupFile0.jpg or backupFile1.jpg; if the file
                    // is missing, the original path comes back and is sent unchanged.
                    String bkPath = backupScreenshotFile(filePath);
                    Logger.d("ScreenShotHandler", "notify external widget bitmap path = {?}", bkPath);
                    AndroidProtocolExe.sendWidgetScreenShowPath(bkPath);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    /**
     * 判断上两分钟时间内是否已经有截图
     */

    public static boolean hasRecentWidgetFile(String configDir) {
        // Steps the clock back one minute, then one more. At 10:05 it looks for the 10:04 and
        // 10:03 markers, and callers check 10:05 themselves, covering three minutes.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -1);
        Date lastDate = calendar.getTime();
        File file1 = new File(configDir, String.format("%s%s", SCREENSHOT_WIDGET, minuteFormat.get().format(lastDate)));
        calendar.add(Calendar.MINUTE, -1);
        Date nextDate = calendar.getTime();
        File file2 = new File(configDir, String.format("%s%s", SCREENSHOT_WIDGET, minuteFormat.get().format(nextDate)));
        boolean needDebug = file1.exists() || file2.exists();
        Logger.d("ScreenShotHandler", "截图 saveScreenShotHook configDir1+2:{?} needDebug1+2:{?}", file1.getAbsolutePath()+","+ file2.getAbsolutePath(), needDebug);
        return needDebug;
    }
    /**
     * Returns null on any failure, including decode errors and OutOfMemoryError, since all
     * Throwables are caught; the stream is closed in every case.
     */
    public static Bitmap loadBitmapFromFile(String filePath) {
        FileInputStream fis = null;
        Bitmap mCurrentBitmap = null;
        long time = System.currentTimeMillis();
        try {
            String cleanFileName = FileUtils.cleanIllegalString(filePath);
            fis = new FileInputStream(cleanFileName);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha; inSampleSize 1
            // decodes at full size.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inPurgeable = true;
            opts.inSampleSize = 1;
            // The SoftReference is dereferenced at once, so the caller gets an ordinary strong
            // reference to the decoded bitmap.
            mCurrentBitmap = (new SoftReference<Bitmap>(
                    BitmapFactory.decodeStream(fis, null, opts))).get();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            CloseUtil.closeQuietly(fis);
        }
        Logger.d("MapManager", "AutoWidgetProvider onReceive action_auto_bitmap pathToBitmap time = " + (System.currentTimeMillis() - time));
        return mCurrentBitmap;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage msg={?} ", msg);
        // For message 2, msg.obj must be a String path, or the cast throws; this dispatch always
        // passes isScaleFit true.
        switch (msg.what) {
            case MSG_FROM_BITMAP:
                Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_BITMAP");
                handleBitmapMessage();
                break;
            case MSG_FROM_FILE:
                Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE");
                String filePath = (String) msg.obj;
                handleFileMessage(filePath, true);
                break;
            default:
                break;
        }
    }

    /**
     * 保存截图的bitmap对象到文件
     *
     * @param filePath 截图文件存储路径
     * @param bitmap   截图的bitmap对象
     * @param debugSave 是否为debug模式，保存新截图
     */
    public static boolean saveBitmap(String filePath, Bitmap bitmap, boolean debugSave) {
        FileOutputStream fos = null;
        try {
            filePath = FileUtils.replaceIllegalChar(filePath);
            File file = new File(filePath);
            if(debugSave) {
                // Example: filePath dir/amapauto_screenshot.jpg becomes
                // dir/screenshot/screenshot_<millisecond stamp>.jpg, so debug copies never
                // overwrite the main file.
                String debugPath = file.getParent() + SCREENSHOT_FOLDER + SCREENSHOT_PREFIX + timestampFormat.get().format(new Date()) + BAK_FILE_NAMEJPG;
                file = new File(FileUtils.replaceIllegalChar(debugPath));
                Logger.d("ScreenShotHandler", "saveImage debugSave:{?}", file.getAbsolutePath());
                debugSaveCount++;
                if (debugSaveCount > MAX_DEBUG_SCREENSHOT_COUNT) {
                    debugSaveCount = 0;
                }
            }
            // mkdirs' result is not checked; if the folder cannot be made, opening the stream
            // throws and the method returns false.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (bitmap != null && !bitmap.isRecycled()) {
                fos = new FileOutputStream(file);
                // JPEG at quality 80; compress writes straight into the stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            }
        } catch (Exception e) {
            Logger.d("ScreenShotHandler", "saveImage Exception {?}", Log.getStackTraceString(e));
            return false;
        } finally {
            CloseUtil.closeQuietly(fos);
        }
        return true;
    }

    //上下翻转bitmap，并按需保存翻转后的图片
    public static Bitmap createFlippedBitmap(String filePath, Bitmap bitmap, boolean isScaleFit, boolean needRecycle) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Logger.d("MapManager", "AutoWidgetProvider onReceive action_auto_bitmap newBitmap bitmap=" + bitmap.getByteCount());
            Matrix matrix = new Matrix();
            matrix.postScale(1f, -1f);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Logger.d("MapManager", "AutoWidgetProvider onReceive action_auto_bitmap pathToBitmap newBitmap=" + newBitmap.getByteCount());

            if (isScaleFit) {
                saveWidgetBitmap(newBitmap);
            } else {
                if (!TextUtils.isEmpty(filePath)) {
                    saveBitmap(filePath, newBitmap, false);
                } else {
                    saveWidgetBitmap(newBitmap);
                }
            }
            // Only the source is recycled; the returned flipped bitmap belongs to the caller.
            if (needRecycle) {
                if (null != bitmap && !bitmap.isRecycled())
                    bitmap.recycle();
            }
            return newBitmap;
        }
        // A null or already recycled input yields null and nothing is saved.
        return null;
    }

    /**
     * Writes only a debug copy, and only while a widget_ marker for this minute or the two before
     * exists; otherwise nothing is written.
     */
    public static void saveWidgetBitmap(Bitmap bitmap) {
        String configDir = AndroidAdapterConfiger.nativeGetStringValue(5001);

        File file = new File(configDir, String.format("%s%s", SCREENSHOT_WIDGET, minuteFormat.get().format(new Date())));
        boolean needDebug = file.exists();
            Logger.d("ScreenShotHandler", "截图 saveScreenShotHook configDir:{?} needDebug:{?}", file.getAbsolutePath(), file.exists());
        if(!needDebug) {
            //判断上两分钟时间内是否已经有截图
            needDebug = hasRecentWidgetFile(configDir);
        }
        if(needDebug) {
            // configDir itself is passed as the path, so the debug copy lands in the screenshot
            // folder under configDir's parent: for /a/b, at /a/screenshot/.
            saveBitmap(configDir, bitmap, true);
        }
    }

    /**
     * Passes isScaleFit false, so the flipped image is written to filePath, and recycles the
     * decoded original, leaving only the flipped bitmap alive.
     */
    public static Bitmap loadFlippedBitmap(String oldFilePath, String filePath) {
        Bitmap mCurrentBitmap = loadBitmapFromFile(oldFilePath);
        return createFlippedBitmap(filePath, mCurrentBitmap, false, true);
    }

    /**
     * Does nothing when the path is empty or the file is missing, and imageIndex then does not
     * advance. The isScaleFit branch leaves the source file in place; the other branch moves it.
     */
    public static void handleFileMessage(String filePath, boolean isScaleFit) {
        Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE filePath=" + filePath);
        String cleanFilePath = "";
        if (!TextUtils.isEmpty(filePath)) {
            cleanFilePath = FileUtils.replaceIllegalChar(filePath);
            File oldFile = new File(cleanFilePath);
            Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE oldFile.exist ={?}", oldFile.exists());
            String parentPath = null;
            if (oldFile.exists()) {
                parentPath = oldFile.getParent();
                Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE parentPath="+parentPath + " imageIndex="+imageIndex);
                // Example: with imageIndex 1 the slot is <parent>/bakimage1.jpg, and the index
                // then becomes 0.
                parentPath = parentPath + BKIMG_PREFIX + imageIndex + BAK_FILE_NAMEJPG;
                Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE parentPath="+parentPath + " imageIndex="+imageIndex);

                if (isScaleFit) {//经过上下镜像处理
                    BitmapPool.addBitmap(loadFlippedBitmap(cleanFilePath, parentPath));
                } else {
                    // The rename's result is not checked; the decode reads the slot path either
                    // way.
                    oldFile.renameTo(new File(FileUtils.replaceIllegalChar(parentPath)));
                    Bitmap bm = loadBitmapFromFile(parentPath);
                    BitmapPool.addBitmap(bm);
                }
                imageIndex++;
                imageIndex = imageIndex%MAX_BAK_IMG_COUNT;
                Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE imageIndex="+imageIndex);

                Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE UseInternalWidget WidgetLifeCycleManager.isWidgetAdded = " + WidgetLifeCycleManager.isFourXThreeWidgetAdded());

                if (WidgetLifeCycleManager.isFourXThreeWidgetAdded()) {
                    Logger.dr("截图：onScreenShotFinished ScreenShotHandler handleMessage MSG_FROM_FILE UseInternalWidget WidgetLifeCycleManager.isWidgetAdded()");

                    Intent intent = new Intent("action_internal_widget_auto_bitmap");
                    intent.setPackage(JniContext.getInstance().getPackageName2());
                    intent.putExtra("extra_auto_bitmap_type", 1);
                    intent.putExtra("extra_auto_bitmap", "");
                    intent.putExtra("extra_auto_bitmap_path", parentPath);
                    // Unlike in handleBitmapMessage, a RuntimeException here is not caught and
                    // leaves this method.
                    JniContext.getInstance().getContext().sendBroadcast(intent);

                    refreshInternalWidget();
                }

            }
        }
    }

    /**
     * Returns filePath unchanged when it is empty or the file is missing; otherwise it returns the
     * backupFile slot path in the same directory. Exceptions are printed, not thrown.
     */
    public static String backupScreenshotFile(String filePath) {
        String parentPath = filePath;
        try {
            if (!TextUtils.isEmpty(filePath)) {
                File oldFile = new File(FileUtils.cleanIllegalString(filePath));
                Logger.dr("截图：onScreenShotFinished ScreenShotHandler backupScreenshotFile oldFile.exist ={?}", oldFile.exists());
                if (oldFile.exists()) {
                    parentPath = oldFile.getParent();
                    Logger.dr("截图：onScreenShotFinished ScreenShotHandler backupScreenshotFile parentPath="+parentPath + " imageIndex="+backupIndex);
                    parentPath = parentPath + BKFILE_PREFIX + backupIndex + BAK_FILE_NAMEJPG;
                    Logger.dr("截图：onScreenShotFinished ScreenShotHandler backupScreenshotFile parentPath="+parentPath + " imageIndex="+backupIndex);
                    oldFile.renameTo(new File(FileUtils.replaceIllegalChar(parentPath)));
                    backupIndex++;
                    // Alternating between two slots means at most two backup files build up, and
                    // each new backup overwrites the one from two rounds earlier.
                    backupIndex = backupIndex%MAX_BAK_IMG_COUNT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parentPath;
    }

}
