package com.vigame;

import android.util.Log;

/** Stand-in for the SDK's Activity screen: opening it is logged. */
public class Activity {
    public static void open() {
        Log.i("Activity", "open");
    }
}
