package com.autonavi.amapauto.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.PathUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClusterContentProviderTest {
    /** The cluster asks for a lane icon at its own height: the engine's 36 px icon comes back scaled, width kept in ratio. */
    @Test
    public void clusterGetsTheEnginesIconAtItsSize() throws Exception {
        Bitmap icon = Bitmap.createBitmap(72, 36, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(PathUtil.getExternalFilesDirFor(null), "bmp_1_36.png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://com.autonavi.amapauto.provider.cluster/1/7?w=200&h=72");
        try (InputStream file = resolver.openInputStream(uri)) {
            Bitmap scaled = BitmapFactory.decodeStream(file);
            assertEquals(144, scaled.getWidth());
            assertEquals(72, scaled.getHeight());
            assertEquals(Color.RED, scaled.getPixel(72, 36));
        }
        // The engine has drawn no road-sign icon (type 2) yet.
        assertNull(resolver.openFileDescriptor(Uri.parse("content://com.autonavi.amapauto.provider.cluster/2/7?w=72&h=72"), "r"));
    }
}
