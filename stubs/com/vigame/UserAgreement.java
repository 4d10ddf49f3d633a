package com.vigame;

import android.util.Log;

/** Stand-in for the SDK's UserAgreement screen: opening it is logged. */
public class UserAgreement {
    public static void open() {
        Log.i("UserAgreement", "open");
    }
}
