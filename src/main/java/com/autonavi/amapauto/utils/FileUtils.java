/*
 * Static helpers for local files: creating, copying, reading, writing and deleting files,
 * stripping "../" from paths, checking free space, and verifying and launching an APK install.
 * Path strings go through replaceIllegalChar before they are used. installApkAndCheck ties the APK
 * helpers together: it runs the MD5 and package-name checks and installs only when both pass.
 * Otherwise it deletes the file and returns one of the CHECK_STATUS codes. Most methods swallow
 * I/O errors and signal failure by null, zero, an empty string or silence instead of throwing.
 */
package com.autonavi.amapauto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.BytesToString;
import unnamed.CloseUtil;
import unnamed.JniContext;
import unnamed.Logger;
import unnamed.CryptoUtils;

public class FileUtils {
    public static String TAG = "FileUtils";

    /**
     * Results of installApkAndCheck: 0 means both checks pass, 1 the package name is wrong, 2 the
     * MD5 is wrong, 3 both are wrong.
     */
    public static final int CHECK_STATUS_BOTH_SUCCESS = 0;
    public static final int CHECK_STATUS_PKG_ERROR = 1;
    public static final int CHECK_STATUS_MD5_ERROR = 2;
    public static final int CHECK_STATUS_BOTH_ERROR = 3;

    /**
     * 关闭IO流
     */
    public static void closeQuietly(Closeable source) {
        // A null source is ignored, and an IOException on close is printed, not thrown.
        try {
            if (null != source)
                source.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断文件是否存在,若不存在则创建
     *
     * @param isFile 是否是文件
     */
    public static void createFile(File file, boolean isFile) {
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                createFile(file.getParentFile(), false);
            } else {
                if (isFile) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    file.mkdir();
                }
            }
        }
    }

    /**
     * 将文件拷贝到指定目录下
     *
     * @param source 源文件路径
     * @param dest   目标文件路径
     */
    public static void copyFile(File source, File dest) {
        if (!dest.exists()) {
            // Parent directories are made first so that createFile finds an existing parent and
            // creates the destination file itself.
            new File(dest.getParent() + "/").mkdirs();// 创建路径下的空文件夹
            createFile(dest, true);
        }
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            input = new FileInputStream(source);
            // FileOutputStream truncates an existing destination, so the copy replaces its old
            // contents. Errors are printed, not thrown.
            output = new FileOutputStream(dest);

            // Copies in 1024-byte chunks until read returns -1, so a 2500-byte file is written as
            // 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(input);
            closeQuietly(output);
        }
    }

    public static final String cleanIllegalString(String str) {
        // Null or empty input gives null. Otherwise every character passes through cleanChar, so
        // "a:b c" becomes "a%b c".
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            result.append(cleanChar(str.charAt(i)));
        }
        return result.toString();
    }

    /**
     * Regex for the literal text "../". The dots are escaped so they do not match any character.
     */
    public static final String ILLEGAL_CHAR = "\\.\\./";

    public static String replaceIllegalChar(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // Removes each "../" in one pass, so "a/../b" becomes "a/b". Null or empty input gives an
        // empty string.
        return str.replaceAll(ILLEGAL_CHAR, "");
    }

    /**
     * 文件转byte
     */
    public static byte[] readFile(String filePath) {
        if (null == filePath) {
            return null;
        }

        String path = replaceIllegalChar(filePath);
        byte[] data = readFile(new File(path));

        return data;
    }

    public static byte[] readFile(File file) {
        if (file == null) {
            return null;
        }

        byte[] buffer = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read. A read count of
            // zero or less, as for an empty file, returns null instead of an empty array.
            buffer = new byte[inputStream.available()];
            int len = inputStream.read(buffer);
            if (len <= 0) {
                buffer = null;
            }
        } catch (FileNotFoundException e) {
            // A missing file or any read error returns null. Errors on close are ignored.
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (null != inputStream) {
                    inputStream.close();
                    inputStream = null;
                }
            } catch (IOException e) {
            }
        }

        return buffer;
    }

    /**
     * 写入文件
     */
    public static void writeDatasToFile(String totalPath, byte[] byteDatas) {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.writeLock().lock();
        FileOutputStream fos = null;
        try {
            // Null or empty data writes nothing and leaves any existing file untouched.
            if (null == byteDatas || byteDatas.length == 0) {
                return;
            }

            String filePath = replaceIllegalChar(totalPath);
            File file = new File(filePath);
            // An existing file is deleted and recreated before writing, so the result holds just
            // byteDatas. Any exception, such as a missing parent directory, is logged and not
            // thrown.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fos = new FileOutputStream(file);
            fos.write(byteDatas);
            fos.flush();
        } catch (Exception ex) {
            Logger.log(TAG, "writeDatasToFile ex:" + ex.toString());
        } finally {
            CloseUtil.close(fos);
            lock.writeLock().unlock();
        }
    }

    /**
     * 判断字符是否合法
     */
    public static char cleanChar(char c) {
        // Ranges are inclusive: c < '9' + 1 means c <= '9'. ASCII letters, digits, space, dot,
        // underscore, minus and slash pass unchanged. Anything else, such as ':' or a non-ASCII
        // letter, maps to '%'.
        if ('0' <= c && c < '9' + 1) {// 0-9
            return c;
        } else if ('A' <= c && c < 'Z' + 1) {// A-Z
            return c;
        } else if ('a' <= c && c < 'z' + 1) {// a-z
            return c;
        } else {
            switch (c) {
                case ' ':
                case '.':
                case '_':// 允许空格、点、下划线
                case '-':
                    // 减号
                case '/':
                    // 斜杠
                    return c;// 这些字符允许出现
                default:
                    break;
            }
        }

        // 其他字符都视为非法字符，返回'%'
        return '%';
    }

    /**
     * apk文件安装
     */
    public static void installApk(String fileName) {
        Logger.log(TAG, "install: filePath = {?}", fileName);
        File file = new File(replaceIllegalChar(fileName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Asks the system installer to open the file by viewing a file URI with the APK MIME type.
        // FLAG_ACTIVITY_NEW_TASK lets the intent start in a new task.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        Activity hostActivity = JniContext.getInstance().getActivity();
        // Without a host activity the install is skipped and only logged.
        if (hostActivity != null) {
            hostActivity.startActivity(intent);
        } else {
            Logger.log(TAG, "installApk get null hostActivity");
        }


    }

    /**
     * 获取指定路径的可用存储空间大小
     */
    public static long getAvailableByteSize(String path) {
        long result = 0L;
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = 0;
            long availableBlocks = 0;
            // From API 18 the long-returning StatFs methods are used, and older levels use the int
            // versions. The result is block size times available blocks, for example 4096 x 1000 =
            // 4,096,000 bytes. A bad path or any other exception returns 0.
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = statFs.getBlockSizeLong();
                availableBlocks = statFs.getAvailableBlocksLong();
            } else {
                blockSize = statFs.getBlockSize();
                availableBlocks = statFs.getAvailableBlocks();
            }
            result = blockSize * availableBlocks;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void deleteFile(File file) {
        if (file == null) return;
        // Children are deleted first because a directory must be empty to be deleted. listFiles is
        // null for a plain file, which is then deleted directly.
        File[] subFile = file.listFiles();
        if (file.isDirectory() && subFile != null) {
            for (File file1 : subFile) {
                deleteFile(file1);
            }
        }
        file.delete();
    }

    public static boolean checkApkPkgName(Context context, String path) {
        Context ctx = context;
        PackageManager pm = ctx.getPackageManager();
        // Reads the package name from the archive itself and returns true only when it equals the
        // running app's package name. An archive that cannot be parsed returns false.
        PackageInfo info = pm.getPackageArchiveInfo(replaceIllegalChar(path), PackageManager.GET_ACTIVITIES);
        if (info == null || info.applicationInfo == null) {
            return false;
        }

        String downloadApkPkgName = info.applicationInfo.packageName;

        Logger.log("AutoAppUpdateUtil", "checkApkPkgName app = {?}, apk = {?}", ctx.getPackageName(), downloadApkPkgName);

        return ctx.getPackageName().equals(downloadApkPkgName);
    }

    public static boolean checkApkMD5(String originMD5, File apkFile) {
        boolean result = true;
        boolean checkMD5 = false;

        // The do-while(false) serves as a breakable block. A missing file, an empty expected MD5
        // or a null computed digest each leave checkMD5 false.
        do {
            if (apkFile == null || !apkFile.exists()) {
                break;
            }

            if (TextUtils.isEmpty(originMD5)) {
                checkMD5 = false;
                break;
            }

            String apkMD5 = CryptoUtils.getFileMd5(apkFile);
            if (apkMD5 == null) {
                checkMD5 = false;
                break;
            }

            // The comparison ignores case, so an upper-case hex digest matches a lower-case one.
            checkMD5 = originMD5.equalsIgnoreCase(apkMD5);

        } while (false);

        result = checkMD5;

        return result;
    }

    public static int installApkAndCheck(String filePath, String MD5) {
        Logger.log(TAG + " AppDownLoader getDepinfo : result = {?}", new Object[]{filePath});

        File apkFile = new File(replaceIllegalChar(filePath));

        boolean checkMD5 = checkApkMD5(MD5, apkFile);
        // Passes the raw path, because checkApkPkgName sanitizes it itself.
        boolean checkPkgName = checkApkPkgName(JniContext.getInstance().getContext(), filePath);
        if (checkMD5 && checkPkgName) {
            installApk(filePath);
            return CHECK_STATUS_BOTH_SUCCESS;
        } else {
            // Any failed check deletes the APK before the status code is chosen.
            deleteFile(apkFile);
            if (checkMD5) {
                Logger.log(TAG, " VoiceDownloader getDepinfo : 包名校验失败");
                return CHECK_STATUS_PKG_ERROR;
            } else if (checkPkgName) {
                Logger.log(TAG, " VoiceDownloader getDepinfo : MD5校验失败");
                return CHECK_STATUS_MD5_ERROR;
            } else {
                Logger.log(TAG, " VoiceDownloader getDepinfo : 包名校验失败，MD5校验失败");
                return CHECK_STATUS_BOTH_ERROR;
            }
        }
    }

    /**
     * 从assets文件夹中读取文本文件数据
     *
     * @param context 上下文
     * @param name    文件名称
     */
    public static String readStringFromAsets(Context context, String name) {
        InputStream in = null;
        try {
            //得到资源中的asset数据流
            in = context.getResources().getAssets().open(name);
            // The buffer is sized by available() and filled by a single read. A non-positive read
            // count is only logged, and the buffer is still decoded as UTF-8. Any exception
            // returns an empty string.
            int length = in.available();
            byte[] buffer = new byte[length];
            int readLen = in.read(buffer);
            if (readLen <= 0) {
                Logger.log(TAG, "readStringFromAsets - the number of bytes read into the buffer is {?} !!!!!", readLen);
            }
            return BytesToString.decodeString(buffer, "utf-8");
        } catch (Exception e) {
            //读取失败时返回空字符串
            return "";
        } finally {
            CloseUtil.close(in);
        }

    }

    /**
     * Copies in 1024-byte chunks and then closes both streams, so the caller gives up ownership of
     * them. If either stream is null, nothing is copied or closed. Read or write errors end the
     * copy silently.
     */
    public static void copyStream(InputStream srcStream, OutputStream dstStream) {
        if (srcStream == null || dstStream == null) {
            return;
        }

        byte[] buffer = new byte[1024];
        int size;
        try {
            while ((size = srcStream.read(buffer)) != -1) {
                dstStream.write(buffer, 0, size);
            }
        } catch (IOException e) {

        } finally {
            closeQuietly(srcStream);
            closeQuietly(dstStream);
        }
    }
}
