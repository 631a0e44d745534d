/*
 * Declares the contract of state checks, setters, logging, message-type reading and key and text
 * lookup. Nothing here fixes behaviour, so each implementation decides what these methods mean.
 */
package unnamed;

import android.os.Message;

public interface AutoLiteController {
    boolean checkState();

    boolean isStarted();

    boolean isStopped();

    void logD(String tag, String message, Object... args);

    void saveValue(String key, String value);

    void setBoolState(boolean state);

    void setName(String name);

    void setTimeout(long timeout);

    void setValue(String value);

    boolean isReady();

    boolean isPending();

    void setFlag(boolean flag);

    boolean hasFlag();

    int getLevel();

    int getCount();

    boolean matchAll(String[] values);

    int readMessageType(Message message);

    String getText();

    String transformKey(String key);
}
