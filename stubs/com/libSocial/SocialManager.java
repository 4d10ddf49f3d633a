package com.libSocial;

import android.util.Log;

/** Stand-in for the SDK's social manager: its start is logged. */
public class SocialManager {
    private static final SocialManager instance = new SocialManager();

    public static SocialManager getInstance() {
        return instance;
    }

    public void init() {
        Log.i("SocialManager", "init");
    }
}
