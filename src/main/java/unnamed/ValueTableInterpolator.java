/*
 * Maps animation progress to an output by linear interpolation over an evenly spaced table of
 * samples that subclasses supply. Progress at or beyond the ends is clamped to 0 and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ValueTableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public ValueTableInterpolator(float[] values) {
        this.values = values;
        // Gives the progress distance between neighbouring samples. The table needs at least two
        // entries: with one entry the divisor is zero and step becomes infinite.
        this.step = 1.0F / (float)(values.length - 1);
    }

    /**
     * Inputs of 1 or more return exactly 1, and inputs of 0 or less return exactly 0, whatever the
     * table's end values are. In between, the Math.min keeps position + 1 inside the array.
     */
    @Override
    public float getInterpolation(float p) {
        if (p >= 1.0F) {
            return 1.0F;
        } else if (p <= 0.0F) {
            return 0.0F;
        } else {
            // linear interpolation between the two neighbouring table values
            int position = Math.min((int)(p * (float)(this.values.length - 1)), this.values.length - 2);
            // Example with values {0, 0.5, 1}: the step is 0.5. For p = 0.75, position = min(1, 1)
            // = 1, and the result is 0.5 + (0.75 − 0.5) / 0.5 × (1 − 0.5) = 0.75.
            return this.values[position] + (p - (float)position * this.step) / this.step * (this.values[position + 1] - this.values[position]);
        }
    }
}
