package unnamed;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * The last steps of the map screen's life (stages, events, errors, touches and memory trims),
 * each with its uptime, kept for the dump that goes with a crash or a diagnosis. init sets how
 * many steps are kept; the oldest go first.
 */
public class MemoryManager {
    public static int capacity = 0;
    public static int stage = -1;
    public static final ArrayDeque<String> records = new ArrayDeque<>();

    public static synchronized void init(int maxRecords) {
        capacity = maxRecords;
        trim();
    }

    public static void setStage(int newStage) {
        stage = newStage;
        add("stage " + newStage);
    }

    public static void record(int event) {
        add("event " + event);
    }

    public static void record(String message) {
        add(message);
    }

    public static void recordError(String message) {
        add("error " + message);
    }

    public static void recordTouch(String position) {
        add("touch " + position);
    }

    public static void onTrimMemory(int level) {
        add("trim " + level);
    }

    public static synchronized String getDumpInfo() {
        if (records.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("stage:").append(stage).append('\n');
        for (String line : records) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    public static synchronized void add(String line) {
        records.addLast(SystemClock.uptimeMillis() + " " + line);
        trim();
    }

    public static void trim() {
        while (records.size() > capacity) {
            records.removeFirst();
        }
    }
}
