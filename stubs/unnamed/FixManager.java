package unnamed;

/**
 * Part of the crash SDK stand-in (see CollectionStore): the callback through which a file repair
 * reports its result code.
 */
public class FixManager {

    public interface ProgressListener {
        void onResult(int fixValue);
    }
}
