package com.autonavi.amapauto.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.JniContext;
import unnamed.Logger;
import unnamed.PathUtil;

public class ClusterContentProvider extends ContentProvider {
    /**
     * Writes bitmap as PNG to name inside PathUtil.getExternalFilesDirFor(null), and returns true
     * only if compress reports success. A null or recycled bitmap returns false at once. An
     * existing file is overwritten unless needReuse is true; then the method returns false before
     * the recycle step, so the bitmap is not recycled even when isRecycle is set.
     */
    public static boolean saveBitmapFile2(Bitmap bitmap, Context context, String name, boolean isRecycle, boolean needReuse) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        boolean save = false;
        File file = new File(PathUtil.getExternalFilesDirFor(null), name);
        FileOutputStream fos = null;
        try {
            if (file.exists()) {
                Logger.log("ClusterContentProvider", "saveBitmapFile() exists!!! needReused:{?}", new Object[]{Boolean.valueOf(needReuse)});
                if (needReuse) {
                    return false;
                }
            } else {
                file.createNewFile();
            }
            Logger.log("ClusterContentProvider", "saveBitmapFile() create file", new Object[0]);
            fos = new FileOutputStream(file);
            save = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Logger.log("ClusterContentProvider", " new FileOutputStream occur a exception!", e, new Object[0]);
        } catch (IOException e) {
            Logger.log("ClusterContentProvider", " new FileOutputStream occur a exception!", e, new Object[0]);
        }
        // Recycling runs after success and after a caught error alike, so a caller passing
        // isRecycle true must not touch the bitmap afterwards.
        if (isRecycle && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return save;
    }

    // Scales the bitmap to fit the target size and centres it on a new canvas
    public static Bitmap scaleBitmap(Bitmap bitmap, double nNewWidth, double nNewHight, boolean adaptSize) {
        // Uses the smaller of the two axis ratios so the whole source fits. Example: an 80×80
        // source with target 120×60 gives ratios 1.5 and 0.75, so scale is 0.75 and the image is
        // 60×60. Without adaptSize it sits on a 120×60 canvas at x=30, y=0. With adaptSize the
        // canvas width becomes 80×0.75=60, so x=0.
        float nWidth = bitmap.getWidth();
        float nHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) nNewWidth) / nWidth;
        float scaleHeight = ((float) nNewHight) / nHeight;
        float scale = scaleWidth;
        if (scaleWidth > scaleHeight) {
            matrix.postScale(scaleHeight, scaleHeight);
            scale = scaleHeight;
        } else {
            matrix.postScale(scaleWidth, scaleWidth);
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) nWidth, (int) nHeight, matrix, true);
        if (adaptSize) {
            nNewWidth = nWidth * scale;
        }
        // A new ARGB_8888 bitmap starts fully transparent, so any padding around the centred image
        // is transparent.
        Bitmap resultBitmap = Bitmap.createBitmap((int) nNewWidth, (int) nNewHight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        double scaledWidth = nWidth * scale;
        double scaledHeight = scale * nHeight;
        canvas.drawBitmap(scaledBitmap, (int) (nNewWidth - scaledWidth) / 2.0F, (int) (nNewHight - scaledHeight) / 2.0F, null);
        canvas.save();
        canvas.restore();
        return resultBitmap;
    }

    /**
     * Stubs: delete and update report zero rows, while getType, insert and query return null.
     */
    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            Integer iconType = 0;
            Logger.log("ClusterContentProvider", "openFile() START", new Object[0]);
            Logger.log("ClusterContentProvider", "openFile() uri:{?}" + uri, new Object[0]);
            // parseId reads the last path segment as a long and throws NumberFormatException if it
            // is not numeric.
            long iconId = ContentUris.parseId(uri);
            // The character before the last '/' selects the icon type
            int slashIndex = uri.toString().lastIndexOf("/");
            // Example: for a URI ending in /0/42?w=120&h=60 the last '/' precedes 42, so typeText
            // is "0". Only a single character is taken, so the type must be one digit.
            String typeText = uri.toString().substring(slashIndex - 1, slashIndex);
            // If w or h is missing, the later Integer.parseInt throws, and that exception leaves
            // openFile through sneakyThrow.
            String width = uri.getQueryParameter("w");
            String height = uri.getQueryParameter("h");
            Logger.log("ClusterContentProvider",
                    "openFile() iconId:" + iconId + ", type:" + typeText + ", w,h=" + width + "," + height,
                    new Object[0]);
            int type = Integer.parseInt(typeText);
            File dir = PathUtil.getExternalFilesDirFor(null);
            String outputName;
            File imageFile;
            // Type 0 reads bmp_0_80_80.png and writes bmp_0_<w>_<h>.png. Types 1 and 2 read
            // bmp_1_36.png or bmp_2_36.png and write a name keyed only by h, because their canvas
            // width follows the scaled image. Any other type leaves both null and ends in the
            // not-exists branch.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        outputName = null;
                        imageFile = null;
                    } else {
                        imageFile = new File(dir, String.format("bmp_%d_%s.png", Integer.valueOf(2), Integer.valueOf(36)));
                        outputName = String.format("bmp_%d_%s.png", Integer.valueOf(2), height);
                        Logger.log("ClusterContentProvider", "openFile() imageFile:{?}",
                                new Object[]{imageFile.getAbsolutePath()});
                    }
                } else {
                    imageFile = new File(dir, String.format("bmp_%d_%s.png", Integer.valueOf(1), Integer.valueOf(36)));
                    outputName = String.format("bmp_%d_%s.png", Integer.valueOf(1), height);
                    Logger.log("ClusterContentProvider", "openFile() imageFile:{?}", new Object[]{imageFile.getAbsolutePath()});
                }
            } else {
                imageFile = new File(dir,
                        String.format("bmp_%d_%s_%s.png", iconType, Integer.valueOf(80), Integer.valueOf(80)));
                outputName = String.format("bmp_%d_%s_%s.png", iconType, width, height);
                Logger.log("ClusterContentProvider", "openFile() imageFile:{?}", new Object[]{imageFile.getAbsolutePath()});
            }
            if (imageFile != null && imageFile.exists()) {
                Logger.log("ClusterContentProvider", "openFile() imageFile:{?} exists.",
                        new Object[]{imageFile.getAbsolutePath()});
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (bitmap != null) {
                    // adaptSize is true for types 1 and 2. needReuse false means the output file
                    // is rewritten on every call, and isRecycle true frees the scaled bitmap once
                    // it is saved.
                    saveBitmapFile2(scaleBitmap(bitmap, Integer.parseInt(width), Integer.parseInt(height), type != 0),
                            JniContext.getInstance().getContext(), outputName, true, false);
                    // If no output file was written, open throws FileNotFoundException, which
                    // sneakyThrow rethrows unchanged.
                    return ParcelFileDescriptor.open(new File(dir, outputName), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            } else {
                Logger.log("ClusterContentProvider", "openFile() imageFile:{?} not exists!!!",
                        new Object[]{imageFile != null ? imageFile.getAbsolutePath() : null});
            }
            // Reached when the source file is missing, the type is unknown, or decoding fails.
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        Logger.log("ClusterContentProvider", "onCreate()", new Object[0]);
        // Returning true tells the platform the provider loaded successfully.
        return true;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
