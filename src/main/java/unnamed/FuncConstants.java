/*
 * Exposes StopGuideRegistry.handlers as the single row of a two-dimensional table.
 */
package unnamed;

public class FuncConstants extends BaseFuncs {
    public static final FuncItem[][] COLOR_TABLE = {
            StopGuideRegistry.handlers
    };
}
