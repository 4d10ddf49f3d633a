/*
 * Each override calls the superclass first, so the platform has set up the application before
 * VigameSDK receives it.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;

/** Hands the application's start to VigameSDK. */
public class GameApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        VigameSDK.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        VigameSDK.applicationOnCreate(this);
    }
}
