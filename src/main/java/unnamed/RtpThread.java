/*
 * Holds one shared handler thread, started when this class initializes.
 */
package unnamed;

import android.os.HandlerThread;

public class RtpThread
{
  public static HandlerThread handlerThread = new HandlerThread("RtpHandlerThread");
  static
  {
    handlerThread.start();
  }
}
