package com.vigame;

import android.util.Log;

/** Stand-in for the SDK's Rank screen: opening it is logged. */
public class Rank {
    public static void open() {
        Log.i("Rank", "open");
    }
}
