package com.vigame;

import android.util.Log;

/** Stand-in for the SDK's Feedback screen: opening it is logged. */
public class Feedback {
    public static void open() {
        Log.i("Feedback", "open");
    }
}
