package com.vigame;

import android.util.Log;

/** Stand-in for the SDK's native core: its start and the game's exit are logged. */
public class CoreNative {
    private static final String TAG = "CoreNative";

    public static void init() {
        Log.i(TAG, "init");
    }

    public static void gameExit() {
        Log.i(TAG, "gameExit");
    }
}
