package com.norneVio;

import android.util.Log;

/**
 * Stand-in for the ad SDK's ad of one position: what it is (type video or plaque, code the
 * placement id), which agent serves it, and its status. Status changes and open results go to
 * ADManager.
 */
public class ADParam {
    private static final String TAG = "ADParam";
    static final int STATUS_NONE = 0, STATUS_LOAD_SUCCESS = 1, STATUS_LOAD_FAIL = 2, STATUS_CLOSED = 3;
    private final int id;
    private final String type, code, agentName, positionName;
    private int status = STATUS_NONE;

    public ADParam(int id, String type, String code, String agentName, String positionName) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.agentName = agentName;
        this.positionName = positionName;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatusLoadSuccess() {
        setStatus(STATUS_LOAD_SUCCESS);
    }

    public void setStatusLoadFail() {
        setStatus(STATUS_LOAD_FAIL);
    }

    public void setStatusClosed() {
        setStatus(STATUS_CLOSED);
    }

    private void setStatus(int status) {
        this.status = status;
        ADManager.getInstance().onStatusChanged(this, status);
    }

    public void openSuccess() {
        ADManager.getInstance().onOpenResult(this, 0);
    }

    public void openFail() {
        ADManager.getInstance().onOpenResult(this, 1);
    }

    public void onClicked() {
        Log.i(TAG, "onClicked " + positionName);
    }
}
