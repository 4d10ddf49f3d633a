package com.vigame.tj;

import android.util.Log;

import java.util.HashMap;

/** Stand-in for the SDK's analytics: each event and payment is logged. */
public class TJNative {
    private static final String TAG = "TJNative";

    public static void event(String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void event(String eventId, HashMap attributes) {
        Log.i(TAG, "event " + eventId + " " + attributes);
    }

    public static void pay(int money, String item, int num, int price, int payType) {
        Log.i(TAG, "pay money=" + money + " item=" + item + " num=" + num + " price=" + price + " payType=" + payType);
    }
}
