/*
 * Instrumentation that runs the default onCreate and then logs one fixed line under the tag
 * "Runtime".
 */
package unnamed;

import android.app.Instrumentation;
import android.os.Bundle;
import android.util.Log;

public class RobotInstrumentation extends Instrumentation {

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        Log.i("Runtime","amapauto Robot");
    }

}
