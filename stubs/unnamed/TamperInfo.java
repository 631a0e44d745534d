package unnamed;

/**
 * Part of the crash SDK stand-in (see CollectionStore): one detected change to the app's files,
 * with its time span, count, level and state.
 */
public class TamperInfo {
    public String detail;
    public long startTime;
    public long endTime;
    public int count;
    public int level;
    public int state;
}
