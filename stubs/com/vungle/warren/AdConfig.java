/*
 * Options are only stored here and never read back, while the Vungle SDK applies them to playback.
 */
package com.vungle.warren;

/** Stand-in for the Vungle SDK's play options: it keeps them. */
public class AdConfig {
    private boolean backButtonImmediatelyEnabled;
    private int ordinal;
    private boolean transitionAnimationEnabled;

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
        backButtonImmediatelyEnabled = enabled;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public void setTransitionAnimationEnabled(boolean enabled) {
        transitionAnimationEnabled = enabled;
    }
}
