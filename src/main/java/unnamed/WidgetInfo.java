package unnamed;

/**
 * Receives the texts that a codec logs; the holder keeps one for primary and one for secondary
 * messages.
 */
public interface WidgetInfo {
    void process(String text);
}
