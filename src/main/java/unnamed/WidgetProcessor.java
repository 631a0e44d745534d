package unnamed;

/**
 * Base of the processors that put a multi-screen widget on the display; WindowWidgetProcessor
 * shows it in an overlay window.
 */
public abstract class WidgetProcessor {
}
