package unnamed;

/**
 * Plays back a collected protocol sample that the engine hands in: type 1 is an AIDL model request,
 * type 2 a JSON request over AIDL, type 3 a standard broadcast (the types that the data handlers
 * collect them under).
 */
public class SimulationPlayer {
    public static final SimulationPlayer INSTANCE = new SimulationPlayer();
    public BaseSimulator modelSimulator;
    public BaseSimulator jsonSimulator;
    public BaseSimulator broadcastSimulator;

    public static SimulationPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(int type, String content, String protocolId, String version) {
        BaseSimulator simulator = null;
        if (type == 1) {
            if (modelSimulator == null) {
                modelSimulator = new AidlModelSimulator();
            }
            simulator = modelSimulator;
        } else if (type == 2) {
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
