/*
 * Adapts the Vungle SDK to the BaseADAgent interface and implements only interstitial and video
 * ads; the splash, banner, offer wall and lifecycle methods do nothing. init reports finished at
 * once, and the SDK itself is started in loadAdSource. Load requests made before the SDK is ready
 * are parked in plaqueParam or loadVideoParam, and the init success callback replays them. Each ad
 * is loaded with Vungle.loadAd and later opened with canPlayAd then playAd. Results are written
 * back to the ADParam and reported through ADManager.onADTJ. Video loads and plays go through
 * shared callback fields that read the param fields only when they fire.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

public class VungleAgent extends BaseADAgent
{
    private final static String TAG = "VungleAgent";
    public final static String AGENTNAME = "vungle";
    /**
     * Set only when loadIntersitial runs before the SDK is initialized. The init success callback
     * loads it then. It is not cleared after that replay.
     */
    private ADParam plaqueParam;
    /**
     * Holds the latest video load request and is stored on every loadVideo call, before or after
     * init. loadVideoCallback reports on this field rather than on a captured param, so a newer
     * request replaces the one whose load is still running.
     */
    private ADParam loadVideoParam;
    /**
     * Param of the video being shown. videoPlayCallback reads it when playback ends.
     */
    private ADParam openVideoParam;
    /**
     * Returns true and signals init finished without touching Vungle. The SDK starts only when
     * loadAdSource supplies the app id.
     */
    @Override
    public boolean init(Activity activity)
    {
        super.init(activity);
        onInitFinish();
        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam adSourceParam)
    {
        String appId = adSourceParam.getAppId();
        // Runs after Vungle.init completes. onError only logs, so parked requests stay unloaded
        // unless a later init succeeds.
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onSuccess() {
                // Load any requests that arrived before the SDK was initialized
                Log.i(TAG, "init success");

                    if(plaqueParam != null){
                        loadIntersitial(plaqueParam);
                    }
                if(loadVideoParam != null){
                    loadVideo(loadVideoParam);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // Initialization error
                Log.i(TAG,"init error:"+throwable.getLocalizedMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                // Callback to notify when an ad becomes available for the
                // auto-cached placement
                Log.i(TAG,"init onAutoCacheAdAvailable:"+placementId);
            }
        };
        Vungle.init(appId, mActivity.getApplicationContext(), initCallback);
    }


    @Override
    public void loadSplash(ADParam splashParam)
    {

    }

    @Override
    public void openSplash(ADParam splashParam) {

    }

    @Override
    public void loadBanner(ADParam bannerParam) {

    }

    @Override
    public void openBanner(ADParam bannerParam) {

    }

    @Override
    public void closeBanner(ADParam bannerParam) {

    }

    @Override
    public void loadIntersitial(final ADParam adParam)
    {
        // Before init, the request is parked and nothing is reported on the param. The init
        // success callback calls this method again with the same param.
        if(Vungle.isInitialized() == false){
            plaqueParam = adParam;
            Log.d(TAG,"Plaque is not Initialized");
            return;
        }
        final String placementId = adParam.getCode();
        Log.d(TAG,"loadIntersitial id="+adParam.getId());
        // The anonymous callback captures adParam, so each interstitial load reports on its own
        // param, unlike the shared video callback. In every load callback in this class, onADTJ
        // gets 0 as its second argument; the third is 1 on success and 0 on failure.
        Vungle.loadAd(placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                adParam.setStatusLoadSuccess();
                Log.d(TAG,"load plaque success. msg=" + id);
                ADManager.getInstance().onADTJ(adParam,0,1);
            }

            @Override
            public void onError(String id, Throwable cause) {
                adParam.setStatusLoadFail();
                Log.e(TAG,"load plaque error. msg=" + id + "  error=" + cause.getMessage() + " e= " + cause.getLocalizedMessage());
                ADManager.getInstance().onADTJ(adParam,0,0);
            }
        });
    }

    @Override
    public void openIntersitial(final ADParam adParam) {

        String placementId = adParam.getCode();
        // If the placement is not playable, the param gets openFail and no play is attempted.
        boolean isPlayable = Vungle.canPlayAd(placementId);
        if (isPlayable) {
            AdConfig adConfig = new AdConfig();
            adConfig.setBackButtonImmediatelyEnabled(false);
            adConfig.setOrdinal(1);
            adConfig.setTransitionAnimationEnabled(false);

            // The incentivized fields are global SDK settings, and openVideo fills them with
            // reward texts. They are set to nulls here before each interstitial play.
            Vungle.setIncentivizedFields(null, null, null, null, null);
            Vungle.playAd(placementId, adConfig, new PlayAdCallback() {
                @Override
                public void onAdStart(String id) {
                    Log.d(TAG,"open plaque ,play start id"+adParam.getId());
                }

                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                    // On close, a click is reported first (onADTJ second argument 2), then the
                    // show (1), then openSuccess, and the status becomes closed last. openSuccess
                    // runs whether or not the ad was completed.
                    adParam.setStatusLoadSuccess();

                    if (isCTAClicked) {
                        adParam.onClicked();
                        Log.d(TAG,"plaque is clicked");
                        ADManager.getInstance().onADTJ(adParam,2,1);
                    }

                    ADManager.getInstance().onADTJ(adParam,1,1);

                    adParam.openSuccess();
                    adParam.setStatusClosed();
                    Log.d(TAG,"plaque close");
                }

                @Override
                public void onError(String id, Throwable cause) {
                    adParam.openFail();
                    Log.e(TAG,"plaque open error,msg=" + cause.getMessage());
                }
            });
        } else {
            Log.d(TAG,"open plaque fail");
            adParam.openFail();
        }
    }

    @Override
    public void closeIntersitial(ADParam adParam) {

    }

    @Override
    public void loadVideo(ADParam adParam) {
        // Stored before the init check so the init success callback can replay it.
        loadVideoParam = adParam;
        if(Vungle.isInitialized() == false){
            Log.d(TAG,"Video is not Initialized");
            return;
        }

        String placementId = adParam.getCode();
        Log.d(TAG,"loadVideo id="+adParam.getId());
        Vungle.loadAd(placementId, loadVideoCallback);
    }
    /**
     * Shared by every video load. It reads loadVideoParam when it fires, so if no request is
     * stored it only logs.
     */
    LoadAdCallback loadVideoCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String id) {

            if(null != loadVideoParam){
                loadVideoParam.setStatusLoadSuccess();
                ADManager.getInstance().onADTJ(loadVideoParam,0,1);
                Log.d(TAG,"load video success.paramId="+loadVideoParam.getId() + " msg=" + id);
            }else{
                Log.d(TAG,"success loadVideoParam==null");
            }

        }

        @Override
        public void onError(String id, Throwable cause) {
            if(null != loadVideoParam){
                loadVideoParam.setStatusLoadFail();
                ADManager.getInstance().onADTJ(loadVideoParam,0,0);
            }else{
                Log.d(TAG,"fail loadVideoParam==null");
            }
            Log.e(TAG,"load video error. msg=" + id + "  error=" + cause.getMessage());
        }
    };
    @Override
    public void openVideo(ADParam adParam) {

        String placementId = adParam.getCode();
        // Stored before the playable check, because the else branch and videoPlayCallback both
        // read openVideoParam rather than the argument.
        openVideoParam  = adParam;
        Log.d(TAG,"open id="+adParam.getId());
        boolean isPlayable = Vungle.canPlayAd(placementId);
        if (isPlayable) {
            AdConfig adConfig = new AdConfig();
            adConfig.setBackButtonImmediatelyEnabled(false);
            adConfig.setOrdinal(1);
            adConfig.setTransitionAnimationEnabled(false);

            // These texts stay set on the SDK until openIntersitial overwrites them with nulls.
            Vungle.setIncentivizedFields("user", "Reward Video",
                    "if you want to get the reward,please complete this video",
                    "keepwatching", "close");
            Vungle.playAd(placementId, adConfig, videoPlayCallback);
        } else {
            Log.d(TAG,"video plaque fail");
            openVideoParam.openFail();
        }
    }

    PlayAdCallback videoPlayCallback = new PlayAdCallback() {
        @Override
        public void onAdStart(String id) {
            Log.d(TAG,"open video ,play start");
        }

        @Override
        public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            // Example: completed=true with a click gives onClicked, one openSuccess, then onADTJ
            // with 2 and then with 1. completed=false with no click gives openFail and the toast,
            // with no onADTJ call. Every path inside this check ends with the status set to
            // closed.
            if (null != openVideoParam) {
                openVideoParam.setStatusLoadSuccess();

                if (isCTAClicked) {
                    openVideoParam.onClicked();
                    Log.d(TAG,"video is clicked");
                    openVideoParam.openSuccess();
                    ADManager.getInstance().onADTJ(openVideoParam,2,1);
                }
                // A click counts as openSuccess even without completion; a clicked, finished video
                // gives it once. Only a video that is
                // neither clicked nor finished gives openFail and shows the no-reward toast.
                if (completed) {
                    if (!isCTAClicked) {
                        openVideoParam.openSuccess();
                    }
                    Log.d(TAG,"video is completed");
                    ADManager.getInstance().onADTJ(openVideoParam,1,1);
                } else if (!isCTAClicked) {
                    openVideoParam.openFail();
                    Toast.makeText(mActivity, "Sorry, the video has not finished playing, so you can't get a reward.", Toast.LENGTH_SHORT).show();
                }


                openVideoParam.setStatusClosed();
                Log.d(TAG,"video close,paramId="+openVideoParam.getId());
            }
        }

        // Playback errors only mark openFail; there is no onADTJ report and no status change.
        @Override
        public void onError(String id, Throwable cause) {
            if (null != openVideoParam) {
                openVideoParam.openFail();
            }
            Log.e(TAG,"video open error,msg=" + cause.getMessage());
        }
    };

    @Override
    public void closeVideo(ADParam adParam) {

    }

    @Override
    public void loadOfferWall(ADParam adParam) {

    }

    @Override
    public void openOfferWall(ADParam adParam) {

    }



    @Override
    public String getAgentName() {
        return AGENTNAME;
    }

    /**
     * The lifecycle hooks are empty, so nothing is paused or released with the activity.
     */
    @Override
    public void onPause(Activity activity)
    {
    }

    @Override
    public void onResume(Activity activity)
    {
    }

    @Override
    public void onDestroy(Activity activity)
    {
    }

}
