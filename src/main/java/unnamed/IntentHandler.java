package unnamed;

import android.content.Intent;

/**
 * Intent处理器
 */
public interface IntentHandler {
    /**
     * 处理Intent消息
     * @param intent 消息
     */
    void handleIntent(Intent intent);
}
