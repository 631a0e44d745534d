/*
 * Marker interface that adds nothing to Android's Animatable start, stop and isRunning contract.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public interface AnimationHandle extends Animatable {
}
