/*
 * Lazily resolves and caches two paths under the app's internal files directory, and offers
 * helpers that compare a file's digest with an expected string, copy one file to another, and
 * extract a zip archive into a directory. The cached paths sit in public static fields, so any
 * write to them changes what later getter calls return. Each method catches its own errors instead
 * of throwing.
 */
package com.amap.location.icecream.file;

import android.content.Context;
import android.text.TextUtils;

import com.amap.location.common.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils2 {
  public static String icecreamDir = "";
  public static String resourceDir = "";

  public static String getIcecreamDir(Context context) {
    // Empty means unresolved or failed, so a failed lookup is retried on the next call.
    if (TextUtils.isEmpty(icecreamDir)) {
      try {
        icecreamDir = context.getFilesDir().getAbsolutePath() + "/icecream";
      } catch (Throwable e) {
        icecreamDir = "";
      }
    }

    return icecreamDir;
  }

  public static String getResourceDir(Context context) {
    if (TextUtils.isEmpty(resourceDir)) {
      try {
        resourceDir = context.getFilesDir().getAbsolutePath() + "/icecream/r";
      } catch (Throwable e) {
        resourceDir = "";
      }
    }

    return resourceDir;
  }

  public static boolean checkMd5(File file, String md5) {
    if (file == null || TextUtils.isEmpty(md5)) {
      return false;
    }

    ByteArrayOutputStream output = null;
    FileInputStream input = null;
    String realMd5 = "";
    try {
      // The whole file is buffered in memory before hashing, so memory use grows with file size.
      output = new ByteArrayOutputStream(1024);
      input = new FileInputStream(file);
      byte[] buffer = new byte[4096];
      int read;
      while ((read = input.read(buffer)) != -1) {
        output.write(buffer, 0, read);
      }
      byte[] all = output.toByteArray();
      realMd5 = Md5.getMd5(all);
      // Exact, case-sensitive match; any exception while reading or hashing falls through to
      // return false.
      if (realMd5.equals(md5)) {
        return true;
      }
    } catch (Throwable e) {

    } finally {
      IOUtils.closeQuietly(output);
      IOUtils.closeQuietly((Closeable) input);
    }

    return false;
  }

  public static void copyFile(String source, String dest) {
    FileInputStream is = null;
    OutputStream os = null;
    try {
      is = new FileInputStream(source);
      os = new FileOutputStream(dest);
      byte[] buffer = new byte[1024];
      int length;
      while ((length = is.read(buffer, 0, 1024)) != -1) {
        os.write(buffer, 0, length);
      }
      os.flush();
    } catch (Exception e) {

    }
    // Closing runs after the try, so the streams are released both on success and after a caught
    // exception.
    IOUtils.closeQuietly((Closeable) is);
    IOUtils.closeQuietly(os);
  }

  public static void unzip(String archiveFile, String outputDir) {
    FileInputStream fis = null;
    ZipInputStream zis = null;
    int size;
    byte[] buffer;
    try {
      buffer = new byte[256];
      fis = new FileInputStream(archiveFile);
      zis = new ZipInputStream(fis);
      ZipEntry zipEntry;

      while ((zipEntry = zis.getNextEntry()) != null) {
        String path = zipEntry.getName();
        // Entries whose name contains ../ are skipped rather than written.
        if (path.contains("../")) {
          continue;
        }
        File f = new File(outputDir + File.separator + path);
        // For a top-level entry the parent is outputDir itself; file entries get their directories
        // created even when the archive has no directory entry for them.
        File fDir = new File(f.getParentFile().getPath());
        if (zipEntry.isDirectory()) {
          if (!f.exists()) {
            f.mkdirs();
          }
          zis.closeEntry();
          continue;
        } else if (!fDir.exists()) {
          fDir.mkdirs();
        }

        FileOutputStream fos = new FileOutputStream(f);
        try {
          while ((size = zis.read(buffer)) != -1) {
            fos.write(buffer, 0, size);
          }
          fos.flush();
        } catch (Exception e) {
        } finally {
          fos.close();
        }
        zis.closeEntry();
      }

    } catch (Exception e) {
    } finally {
      IOUtils.closeQuietly((Closeable) fis);
      IOUtils.closeQuietly((Closeable) zis);
    }
  }

}
