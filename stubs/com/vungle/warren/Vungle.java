package com.vungle.warren;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Vungle ad network's SDK, with no network: a loaded placement is cached here,
 * and playing it uses up the cache and ends the ad at once, the way the viewer ends it.
 */
public class Vungle {
    private static final String TAG = "Vungle";
    private static boolean initialized;
    private static final Set<String> cached = new HashSet<>();
    private static String[] incentivizedFields;
    /** How the viewer ends the ads played: watched to the end, and clicked through. */
    public static boolean viewerCompletes = true, viewerClicks = false;

    public static void init(String appId, Context context, InitCallback callback) {
        Log.i(TAG, "init appId=" + appId);
        initialized = appId != null && !appId.isEmpty();
        if (initialized) {
            callback.onSuccess();
        } else {
            callback.onError(new IllegalArgumentException("empty app id"));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        Log.i(TAG, "loadAd " + placementId);
        if (placementId == null || placementId.isEmpty()) {
            callback.onError(placementId, new IllegalArgumentException("empty placement id"));
            return;
        }
        cached.add(placementId);
        callback.onAdLoad(placementId);
    }

    public static boolean canPlayAd(String placementId) {
        return cached.contains(placementId);
    }

    public static void setIncentivizedFields(String userId, String title, String body, String keepWatching, String close) {
        incentivizedFields = new String[]{userId, title, body, keepWatching, close};
        Log.i(TAG, "setIncentivizedFields " + Arrays.toString(incentivizedFields));
    }

    public static void playAd(String placementId, AdConfig adConfig, PlayAdCallback callback) {
        Log.i(TAG, "playAd " + placementId);
        cached.remove(placementId);
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId, viewerCompletes, viewerClicks);
    }
}
