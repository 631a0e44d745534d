package unnamed;

import com.autonavi.amapauto.jni.protocol.data.JsonParam;

/**
 * Takes a JSON protocol message that the test actions send; IdSequence holds the one in use.
 */
public interface EventCallback {
    void dispatch(JsonParam param);
}
