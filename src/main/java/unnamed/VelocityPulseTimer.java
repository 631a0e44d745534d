/*
 * Once started, feeds the current speed to LocationDrManager as a pulse every 1000 ms, but only
 * when FuncConfig reports position type 3. stop cancels the Timer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

public class VelocityPulseTimer {
    private static final String TAG = "VelocityPulse";
    public Timer timer = new Timer();

    public TimerTask speedTask = new TimerTask() {

        @Override
        public void run() {
            float speed = ChannelManager.getSharedInstance().getFloatValue(50000);
            Logger.debug(VelocityPulseTimer.TAG, "TimerTask speed={?}", Float.valueOf(speed));
            // A reading of -1.0 is skipped, so no pulse is sent for that tick.
            if (speed != -1.0f) {
                long tickTime = SystemClock.elapsedRealtime();
                // The interval passed along, 1000, matches the period used in start.
                Logger.debug(VelocityPulseTimer.TAG, "speed:{?}, interval:{?}, tickTime={?}", Float.valueOf(speed), 1000, Long.valueOf(tickTime));
                LocationDrManager.getInstance().setPulse(speed, 1000, tickTime);
            }
        }
    };

    public void stop() {
        this.timer.cancel();
    }

    /**
     * A TimerTask can be scheduled only once, and a cancelled Timer accepts no tasks. Calling
     * start a second time, or after stop, therefore makes schedule throw IllegalStateException.
     */
    public void start() {
        boolean isTimer = FuncConfig.getInstance().getPosType() == 3;
        Logger.debug(TAG, "doStart isNeedDrivingSpeed={?}", Boolean.valueOf(isTimer));
        if (isTimer) {
            this.timer.schedule(this.speedTask, 0, 1000);
        }
    }
}
