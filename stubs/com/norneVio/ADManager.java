package com.norneVio;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's manager: it keeps the agents, the loaded ad of each position and the
 * game's callback, and logs the ad statistics.
 */
public class ADManager {
    private static final String TAG = "ADManager";
    private static final ADManager instance = new ADManager();
    private final Map<String, BaseADAgent> agents = new HashMap<>();
    private final Map<String, ADParam> loaded = new HashMap<>();
    private AdParamCallback callback;

    public interface AdParamCallback {
        void onOpenResult(ADParam adParam, int ret);

        void onRequestAddGameCoin(ADParam adParam, int coinId, int num, String msg);

        void onStatusChanged(ADParam adParam, int status);
    }

    public static ADManager getInstance() {
        return instance;
    }

    public void setCallback(AdParamCallback callback) {
        this.callback = callback;
    }

    public void addAgent(BaseADAgent agent) {
        agents.put(agent.getAgentName(), agent);
    }

    public BaseADAgent getAgent(String agentName) {
        return agents.get(agentName);
    }

    /** The ad of that position that has loaded and is not yet shown, or null. */
    public ADParam getLoadedParam(String positionName) {
        return loaded.get(positionName);
    }

    void onStatusChanged(ADParam adParam, int status) {
        if (status == ADParam.STATUS_LOAD_SUCCESS) {
            loaded.put(adParam.getPositionName(), adParam);
        } else {
            loaded.remove(adParam.getPositionName(), adParam);
        }
        if (callback != null) {
            callback.onStatusChanged(adParam, status);
        }
    }

    void onOpenResult(ADParam adParam, int ret) {
        if (callback != null) {
            callback.onOpenResult(adParam, ret);
        }
    }

    public void onADTJ(ADParam adParam, int type, int result) {
        Log.i(TAG, "onADTJ " + adParam.getPositionName() + " type=" + type + " result=" + result);
    }
}
