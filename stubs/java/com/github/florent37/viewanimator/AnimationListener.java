/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator.AnimationListener): the end-of-animation callback.
 */
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
