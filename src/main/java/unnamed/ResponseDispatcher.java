/*
 * Process-wide holder of one pending search callback. search and requestFavoriteInfo store their
 * callback and start a native request, and dispatchResult hands the next result to whichever
 * callback was stored last.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.SearchData;

public class ResponseDispatcher {
  public static ResponseDispatcher instance;

  public static ResponseDispatcher getInstance() {
    if (instance == null) {
      instance = new ResponseDispatcher();
    }
    return instance;
  }

  public SearchCallback callback;
  public void search(SearchData data, final SearchCallback callback) {
    this.callback = callback;
    AndroidProtocolExe.nativeSearch(data);
  }

  public void requestFavoriteInfo(final SearchCallback callback, int favoriteCommandType) {
    this.callback = callback;
    AndroidProtocolExe.getFavoriteInfo(5104, favoriteCommandType);
  }

  /**
   * Needs a callback stored by search or requestFavoriteInfo first; each new request replaces the
   * previous callback.
   */
  public void dispatchResult(Object data) {
    this.callback.onSearchResult((ALResponeData) data);
  }

  public interface SearchCallback {
    void onSearchResult(ALResponeData data);
  }
}
