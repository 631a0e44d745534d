/*
 * Callback receiving either a thrown error or an opened HTTP connection.
 */
package unnamed;

import java.net.HttpURLConnection;

/**
 * 网络请求回调接口
 */
public interface NetworkCallback {

    void onError(Throwable e);

    void onConnected(HttpURLConnection httpURLConnection);
}
