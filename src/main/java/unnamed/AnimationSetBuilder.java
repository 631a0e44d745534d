/*
 * Collects PropertyAnimator objects, applies a shared duration, interpolator and listener to them,
 * and starts or cancels them as one group. The started flag gates the setters and addAnimator.
 * Configuration is therefore frozen from start() until cancel(), or, when a listener is set, until
 * every animator has reported its end to internalListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimationSetBuilder {

    /**
     * -1 means unset: any negative value leaves each animator's own duration in place.
     */
    public long duration = -1L;

    public Interpolator interpolator;

    public final ArrayList<PropertyAnimator> animators = new ArrayList<>();

    public PropertyAnimatorListener animatorListener;

    public boolean started;

    public void reset() {
        started = false;
    }

    /**
     * Bridges per-animator callbacks into one start and one end for the whole set. It is attached
     * only when animatorListener is non-null, so without a listener, started stays true until
     * cancel().
     */
    public final PropertyAnimatorListenerAdapter internalListener = new PropertyAnimatorListenerAdapter() {

        public boolean started = false;

        public int finishedCount = 0;

        public void reset() {
            this.finishedCount = 0;
            this.started = false;
            AnimationSetBuilder.this.reset();
        }

        @Override
        public void onAnimationEnd(View view) {
            this.finishedCount++;
            // The set ends when the count reaches the list size. For example, with three
            // animators, onAnimationEnd(null) fires on the third end, and then both started flags
            // and the count reset.
            if (this.finishedCount == AnimationSetBuilder.this.animators.size()) {
                if (AnimationSetBuilder.this.animatorListener != null) {
                    AnimationSetBuilder.this.animatorListener.onAnimationEnd(null);
                }
                this.reset();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // Only the first animator to start forwards onAnimationStart.
            if (started) {
                return;
            }
            started = true;
            if (AnimationSetBuilder.this.animatorListener != null) {
                AnimationSetBuilder.this.animatorListener.onAnimationStart(null);
            }
        }
    };

    public AnimationSetBuilder setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimationSetBuilder setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimationSetBuilder setListener(PropertyAnimatorListener animatorListener) {
        if (!this.started) {
            this.animatorListener = animatorListener;
        }
        return this;
    }

    public AnimationSetBuilder addAnimator(PropertyAnimator animator) {
        if (!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    /**
     * Delays next by first's duration, or by the set-wide duration when one is set, so it begins
     * as first ends; unlike addAnimator it ignores the started flag.
     */
    public AnimationSetBuilder playSequentially(PropertyAnimator first, PropertyAnimator next) {
        this.animators.add(first);
        next.setStartDelay(this.duration >= 0 ? this.duration : first.getDuration());
        this.animators.add(next);
        return this;
    }

    public void start() {
        if (started) {
            return;
        }
        for (PropertyAnimator animator : this.animators) {
            // Shared values override each animator's own only when they have been set.
            if (this.duration >= 0) {
                animator.setDuration(this.duration);
            }
            if (this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }
            if (this.animatorListener != null) {
                animator.setListener(this.internalListener);
            }
            animator.start();
        }
        this.started = true;
    }

    public void cancel() {
        if (!started) {
            return;
        }
        for (PropertyAnimator animator : this.animators) {
            animator.cancel();
        }
        this.started = false;
    }
}
