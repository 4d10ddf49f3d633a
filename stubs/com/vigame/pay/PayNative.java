package com.vigame.pay;

import android.util.Log;

import com.libPay.BasePayAgent;
import com.libPay.PayManager;
import com.libPay.PayParams;

/**
 * Stand-in for the native pay core, with no billing service: it answers unpaid, each order
 * reported as failed (1). Only a test's own call to setPayResultForTest makes it answer 0 (paid)
 * or 2 (cancelled). It also keeps the game's exit callback.
 */
public class PayNative {
    private static final String TAG = "PayNative";
    private static PayManager.PayCallback payCallback;
    private static Runnable gameExitCallback;
    private static int payResult = 1;

    /** For tests only. */
    public static void setPayResultForTest(int result) {
        payResult = result;
    }

    public static void setPayResultCallback(PayManager.PayCallback callback) {
        payCallback = callback;
        callback.onInitPayAgentFinish(new BasePayAgent("unpaid stand-in"));
    }

    public static void orderPay(int id) {
        report(new PayParams(id, 0, 0, null));
    }

    public static void orderPay(int id, int price, int payType, String userdata) {
        report(new PayParams(id, price, payType, userdata));
    }

    private static void report(PayParams payParams) {
        payParams.setPayResult(payResult);
        Log.i(TAG, "orderPay " + PayParams.PayParams2HashMap(payParams));
        payCallback.onPayFinish(payParams);
    }

    public static void setGameExitCallback(Runnable callback) {
        gameExitCallback = callback;
    }

    public static void openExitGame() {
        Log.i(TAG, "openExitGame");
        if (gameExitCallback != null) {
            gameExitCallback.run();
        }
    }

    public static boolean isExitGame() {
        return gameExitCallback != null;
    }
}
