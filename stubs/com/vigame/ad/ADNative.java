package com.vigame.ad;

import com.norneVio.ADManager;
import com.norneVio.ADParam;

/**
 * Stand-in for the native ad core that the game calls: it opens the loaded ad of a position
 * through its agent, and counts the videos opened against a daily limit.
 */
public class ADNative {
    private static final int VIDEO_LIMIT = 20;
    private static int videosOpened;

    public static void setAdResultCallback(ADManager.AdParamCallback callback) {
        ADManager.getInstance().setCallback(callback);
    }

    public static boolean isAdReady(String positionName) {
        return ADManager.getInstance().getLoadedParam(positionName) != null;
    }

    public static void openAd(String positionName) {
        ADParam adParam = ADManager.getInstance().getLoadedParam(positionName);
        if ("video".equals(adParam.getType())) {
            videosOpened++;
            ADManager.getInstance().getAgent(adParam.getAgentName()).openVideo(adParam);
        } else {
            ADManager.getInstance().getAgent(adParam.getAgentName()).openIntersitial(adParam);
        }
    }

    public static int getVideoLimitOpenNum() {
        return Math.max(VIDEO_LIMIT - videosOpened, 0);
    }
}
