package unnamed;

import com.autonavi.amapauto.jni.protocol.data.JsonParam;

/**
 * A second receiver of the JSON messages that go to the engine, such as an engine that runs
 * outside this process. None is set by default; the messages then go to the native engine only.
 */
public abstract class ProtocolProxy {
    public static volatile ProtocolProxy instance;

    public static ProtocolProxy getInstance() {
        return instance;
    }

    public abstract void send(JsonParam param);
}
