/*
 * Listener contract for an operation's start, progress, batched string results, empty outcome,
 * errors and cancellation.
 */
package unnamed;

import java.util.List;

public interface ResultCallback {
    void onCancel();

    void onStart();

    void onError(int errorType, int errorCode, String errorMsg);

    void onProgress(int type, int progress);

    void onResult(List<String> data, boolean isFinish);

    void onEmpty();

}
