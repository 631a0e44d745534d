/*
 * Registers with DexDownloader on init, then optimizes the classes.dex of each downloaded version
 * into a dexopt folder inside that version's directory. It reports whether DexOptimizer succeeded.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class DexOptimizeManager implements DexDownloader.OnDownloadedListener {
	public void init(Context context) {
    	SdkLog.log(TAG, "init()");
    	DexDownloader.registerListener(this);
    }

	@Override
	@SuppressLint("NewApi")
	public boolean onDownloaded(String versionName, String versionDir) {
		SdkLog.log(TAG, "onDownloaded(), versionName=" + versionName + ", versionDir=" + versionDir);
		// A null or empty directory returns false before any file is touched.
		if (TextUtils.isEmpty(versionDir)) {
			SdkLog.log(TAG, "onDownloaded(), versionDir is null.");
			return false;
		}
		// 新版本包的dex文件
		File dexFile = new File(versionDir, "classes.dex");
		// A missing classes.dex also returns false, before any folder is created.
		if (!dexFile.exists()) {
			SdkLog.log(TAG, "onDownloaded(), dexFile is not exists, dexFile path : " + dexFile.getAbsolutePath());
			return false;
		}
		File optimizedDir = new File(versionDir + File.separator + "dexopt");
		// Created only when missing, so an existing folder is reused.
		if (!optimizedDir.exists()) {
			optimizedDir.mkdir();
		}
		SdkLog.log(TAG, "onDownloaded(), optimizedDir path=" + optimizedDir.getAbsolutePath());

		long start = System.currentTimeMillis();
		// The call is timed, and the cost is logged in milliseconds.
		boolean optRet = DexOptimizer.optimize(dexFile, optimizedDir, null);
		long cost = System.currentTimeMillis() - start;
		SdkLog.log(TAG, "onDownloaded(),optRet=" + optRet + " cost " + cost);
		return optRet;
	}

	private static final String TAG = "DexTrace.DexOptimizeManager";
}
