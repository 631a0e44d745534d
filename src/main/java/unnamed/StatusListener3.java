/*
 * Extends TtsPlayer with callbacks for a named event with its begin time and for finishing.
 */
package unnamed;

public interface StatusListener3 extends TtsPlayer {

    void onEvent(final String eventName, final int beginTime);

    void onFinished();
}
