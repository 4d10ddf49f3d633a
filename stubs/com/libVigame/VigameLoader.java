package com.libVigame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the SDK loader that the application and the activity forward their lifecycle to:
 * it logs each call, and gives the game its focus back when the window gets focus again.
 */
public class VigameLoader {
    private static final String TAG = "VigameLoader";
    private static Runnable resetGameFocus;

    public static void applicationAttachBaseContext(Application application, Context context) {
        Log.i(TAG, "applicationAttachBaseContext " + application.getClass().getSimpleName());
    }

    public static void applicationOnCreate(Application application) {
        Log.i(TAG, "applicationOnCreate " + application.getClass().getSimpleName());
    }

    public static void setOnResetGameFocus(Runnable runnable) {
        resetGameFocus = runnable;
    }

    public static void activityOnCreate(Activity activity) {
        log("activityOnCreate", activity);
    }

    public static void activityOnRestart(Activity activity) {
        log("activityOnRestart", activity);
    }

    public static void activityOnDestroy(Activity activity) {
        log("activityOnDestroy", activity);
    }

    public static void activityOnResume(Activity activity) {
        log("activityOnResume", activity);
    }

    public static void activityOnPause(Activity activity) {
        log("activityOnPause", activity);
    }

    public static void activityOnWindowFocusChanged(Activity activity, boolean hasFocus) {
        log("activityOnWindowFocusChanged " + hasFocus, activity);
        if (hasFocus && resetGameFocus != null) {
            resetGameFocus.run();
        }
    }

    public static void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("activityOnActivityResult " + requestCode + " " + resultCode, activity);
    }

    private static void log(String call, Activity activity) {
        Log.i(TAG, call + " " + activity.getClass().getSimpleName());
    }
}
