/*
 * Downloads one URL to one file per call on a newly started thread and reports a numeric result
 * through a ResultCallback. The shared singleton holds one NetworkClient and one lock object. Each
 * download thread takes that lock twice: once for the existence check and the write, and again for
 * the close-and-delete step. Cancellation is a flag on the callback that cancel sets and the
 * thread polls, and onResult runs on the download thread.
 */
package com.amap.location.icecream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.ActionRequest;
import unnamed.ActionResponse;
import unnamed.NetworkClient;
import unnamed.StreamActionResponse;
import unnamed.StreamUtils;

public class DownloadManager {
    public NetworkClient client = new NetworkClient();
    public Object lock = new Object();
    public static volatile DownloadManager instance = null;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating a manager with its own lock.
     */
    public static DownloadManager getInstance() {
        if (instance == null)
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        return instance;
    }

    // Result codes: 1 done, 2 file already exists, 3 cancelled, 4 no response,
    // 5 no body, 6 HTTP error status, 7 exception.
    public void download(ActionRequest callback, String path, ResultCallback paramResultCallback) {
        new Thread() {
            @Override
            public void run() {
                InputStream localInputStream = null;
                BufferedOutputStream bufferedoutputstream = null;
                // Keeps the HTTP status for onResult; it stays 0 when the request is cancelled
                // early, gets no response or throws before a status is read.
                int i = 0;
                int result;
                Throwable error = null;
                try {
                    if (paramResultCallback.checkCancelled()) {
                        result = 3;
                    } else {
                        ActionResponse response = (StreamActionResponse) client.execute(callback, StreamActionResponse.class);
                        if (response == null) {
                            result = 4;
                        } else {
                            i = response.getStatusCode();
                            // Only statuses of 400 and above count as errors; any lower status,
                            // 3xx included, goes on to read the body.
                            if (i >= 400) {
                                result = 6;
                            } else {
                                localInputStream = response.getBodyInputStream();
                                if (localInputStream == null) {
                                    result = 5;
                                } else {
                                    // The existence check and the whole write run under the lock.
                                    synchronized (DownloadManager.this.lock) {
                                        File file = new File(path);
                                        // An existing file is never overwritten and counts as
                                        // done; a partial file from a cancel or error is removed
                                        // once its stream is closed.
                                        if (file.exists()) {
                                            result = 2;
                                        } else {
                                            bufferedoutputstream = new BufferedOutputStream(new FileOutputStream(file, true));
                                            byte[] arrayOfByte = new byte[4096];
                                            int k;
                                            // Set before the loop so that an empty body, where
                                            // read returns -1 at once, still counts as done and
                                            // leaves a zero-length file.
                                            result = 1;
                                            while ((k = localInputStream.read(arrayOfByte)) != -1) {
                                                // A cancel stops the loop after the current chunk;
                                                // the partial file is removed after closing.
                                                if (paramResultCallback.checkCancelled()) {
                                                    result = 3;
                                                    break;
                                                }
                                                bufferedoutputstream.write(arrayOfByte, 0, k);
                                            }
                                            if (result == 1)
                                                bufferedoutputstream.flush();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable localThrowable) {
                    // Any Throwable, including one thrown while writing, becomes code 7; if the
                    // output stream was already opened, the cleanup below deletes the partial
                    // file.
                    result = 7;
                    error = localThrowable;
                }
                // The delete only runs when this thread opened the output stream, so a file that
                // already existed (code 2) is never removed, while any result other than 1
                // discards what was written.
                synchronized (DownloadManager.this.lock) {
                    StreamUtils.closeQuietly(bufferedoutputstream);
                    if (bufferedoutputstream != null && result != 1)
                        new File(path).delete();
                }
                StreamUtils.closeQuietly(localInputStream);
                paramResultCallback.onResult(result, i, error);
            }
        }.start();
    }

    /**
     * Null is ignored; otherwise only the flag is set, and the download thread acts on it at its
     * next check.
     */
    public void cancel(ResultCallback paramResultCallback) {
        if (paramResultCallback != null)
            paramResultCallback.requestCancel();
    }

    public static abstract class ResultCallback {
        public volatile boolean cancelled = false;

        private void requestCancel() {
            this.cancelled = true;
        }

        private boolean checkCancelled() {
            return this.cancelled;
        }

        /**
         * Called once per download on the download thread with the result code, the HTTP status or
         * 0, and the Throwable for code 7, otherwise null.
         */
        public abstract void onResult(int resultCode, int statusCode, Throwable localThrowable);
    }
}
