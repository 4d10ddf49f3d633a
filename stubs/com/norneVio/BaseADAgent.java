package com.norneVio;

import android.app.Activity;

/** Stand-in for the ad SDK's base of each ad network's agent. */
public abstract class BaseADAgent {
    protected Activity mActivity;

    public boolean init(Activity activity) {
        mActivity = activity;
        return true;
    }

    public void onInitFinish() {
        ADManager.getInstance().addAgent(this);
    }

    public abstract void loadAdSource(ADSourceParam adSourceParam);

    public abstract void loadSplash(ADParam splashParam);

    public abstract void openSplash(ADParam splashParam);

    public abstract void loadBanner(ADParam bannerParam);

    public abstract void openBanner(ADParam bannerParam);

    public abstract void closeBanner(ADParam bannerParam);

    public abstract void loadIntersitial(ADParam adParam);

    public abstract void openIntersitial(ADParam adParam);

    public abstract void closeIntersitial(ADParam adParam);

    public abstract void loadVideo(ADParam adParam);

    public abstract void openVideo(ADParam adParam);

    public abstract void closeVideo(ADParam adParam);

    public abstract void loadOfferWall(ADParam adParam);

    public abstract void openOfferWall(ADParam adParam);

    public abstract String getAgentName();

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onDestroy(Activity activity);
}
