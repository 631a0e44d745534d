package unnamed;

/**
 * Interface for the Log Console functionality.
 */
public interface LogConsole {

  /**
   * Interface definition for a callback to be invoked when the log console's mode changes.
   */
  interface ConsoleListener {

    /**
     * Called when the log console is changed.
     *
     * @param isEnabled Is console enabled
     */
    void onConnectionChanged(boolean isEnabled);

  }

  /**
   * Adds the listener receiving notifications about console mode changes
   *
   * @param listener The log console listener
   */
  void setListener(ConsoleListener listener);

  /**
   * Logs an event.
   *
   * @param level Priority/type of this log event
   * @param when Time of creation of this log event
   * @param tag Tag of this log event
   * @param message The message you would like logged.
   */
  void enqueue(String level, long when, String tag, String message);

  /**
   * Logs an event with arguments.
   *
   * @param level Priority/type of this log event
   * @param when Time of creation of this log event
   * @param tag Tag of this log event
   * @param message The message you would like logged.
   * @param args Arguments referenced by the format specifiers in the format String
   *     of {@code message}.
   */
  void enqueue(String level, long when, String tag, String message, Object... args);
}
