package unnamed;

/**
 * Plays back a collected protocol sample that the engine hands in: type 2 is a JSON request over
 * AIDL, type 3 a standard broadcast (the types that the data handlers collect them under). Type 1,
 * an AIDL model request, needs the client library's binding and is only logged.
 */
public class SimulationPlayer {
    public static final SimulationPlayer INSTANCE = new SimulationPlayer();
    public BaseSimulator jsonSimulator;
    public BaseSimulator broadcastSimulator;

    public static SimulationPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(int type, String content, String protocolId, String version) {
        BaseSimulator simulator = null;
        if (type == 2) {
            if (jsonSimulator == null) {
                jsonSimulator = new AidlJsonSimulator();
            }
            simulator = jsonSimulator;
        } else if (type == 3) {
            if (broadcastSimulator == null) {
                broadcastSimulator = new BroadcastSimulator();
            }
            simulator = broadcastSimulator;
        }
        if (simulator == null) {
            Logger.log("[ALSimulate] SimulationPlayer", "play type {?} not played", type);
            return;
        }
        simulator.doSimulate(content, protocolId, version);
    }
}
