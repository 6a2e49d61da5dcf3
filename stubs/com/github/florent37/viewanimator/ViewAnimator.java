// Stand-in for the ViewAnimator library's ViewAnimator: a builder of property animations played together on one view, with start and stop listeners.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    public interface OnStartListener {
        void onStart();
    }

    public interface OnStopListener {
        void onStop();
    }

    private final AnimatorSet animatorSet;

    private ViewAnimator(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public static Builder animate(View view) {
        return new Builder(view);
    }

    /** Stops the animation where it is; the stop listener does not run. */
    public void cancel() {
        animatorSet.cancel();
    }

    public static class Builder {
        private final View view;
        private final List<Animator> animators = new ArrayList<>();
        /**
         * One second by default, where the library's default duration is three seconds.
         */
        private long duration = 1000;
        private long startDelay;
        private int repeatCount;
        private int repeatMode = ValueAnimator.RESTART;
        private OnStartListener startListener;
        private OnStopListener stopListener;

        Builder(View view) {
            this.view = view;
        }

        private Builder property(String name, float... values) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
            return this;
        }

        public Builder scale(float... values) {
            property("scaleX", values);
            return property("scaleY", values);
        }

        public Builder alpha(float... values) {
            return property("alpha", values);
        }

        /** Turns in from the side while growing and fading in. */
        public Builder slit() {
            property("rotationY", 90f, 88f, 88f, 45f, 0f);
            alpha(0f, 0.4f, 0.8f, 1f);
            return scale(0f, 0.5f, 0.9f, 0.9f, 1f);
        }

        /** Two hops up, the second lower. */
        public Builder bounce() {
            // Hops scale with screen density (12 dp, then 6 dp), while the library's bounce uses
            // fixed offsets of 30 and 15 pixels over seven keyframes.
            float height = 12 * view.getResources().getDisplayMetrics().density;
            return property("translationY", 0f, -height, 0f, -height / 2, 0f);
        }

        /** Shrinks, grows and wiggles, then settles. */
        public Builder tada() {
            scale(1f, 0.9f, 1.1f, 1.1f, 1.1f, 1f);
            return property("rotation", 0f, -3f, 3f, -3f, 3f, 0f);
        }

        /** Stretches wide and tall in turn like rubber. */
        public Builder rubber() {
            property("scaleX", 1f, 1.25f, 0.75f, 1.15f, 1f);
            return property("scaleY", 1f, 0.75f, 1.25f, 0.85f, 1f);
        }

        public Builder pulse() {
            return scale(1f, 1.1f, 1f);
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder startDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public Builder repeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder repeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
            return this;
        }

        public Builder onStart(OnStartListener listener) {
            startListener = listener;
            return this;
        }

        public Builder onStop(OnStopListener listener) {
            stopListener = listener;
            return this;
        }

        public ViewAnimator start() {
            for (Animator animator : animators) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(repeatCount);
                valueAnimator.setRepeatMode(repeatMode);
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.setDuration(duration);
            animatorSet.setStartDelay(startDelay);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    if (startListener != null) {
                        startListener.onStart();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled && stopListener != null) {
                        stopListener.onStop();
                    }
                }
            });
            animatorSet.start();
            return new ViewAnimator(animatorSet);
        }
    }
}
