/*
 * Drives one VungleAgent through its init, its ad-source load with an app id, and the load and
 * open of video and plaque ads. The checks read what reaches the game: Unity messages, ADManager
 * statistics lines, ADParam click lines and toasts. Static flags on Vungle choose whether the
 * simulated viewer finishes or clicks an ad before it ends. Each test starts from a launched game
 * and a cleared log, so logged() sees only that test's calls.
 */
package com.norneVio.ADAgents;

import static org.cocos2dx.cpp.GameTest.lastUnityMessage;
import static org.cocos2dx.cpp.GameTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.vigame.ad.ADNative;
import com.vungle.warren.Vungle;

import org.cocos2dx.cpp.GameTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The ad SDK's part: it creates the agent, starts it, and loads and opens ads through it. */
@RunWith(RobolectricTestRunner.class)
public class VungleAgentTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own agent.
     */
    private final VungleAgent agent = new VungleAgent();

    @Before
    public void startAgent() throws Exception {
        // The agent is given the activity of a game started the way the launcher starts it.
        agent.init(GameTest.launch().get());
        // These flags are static. They are reset to a viewer who finishes and doesn't click, or
        // one test's values would carry into the next.
        Vungle.viewerCompletes = true;
        Vungle.viewerClicks = false;
        // Clearing after setup keeps the launch's own log lines out of every logged() check.
        ShadowLog.clear();
    }

    /**
     * The position name joins type and placement id with an underscore: ad("video", "early") gives
     * position video_early, served by the Vungle agent.
     */
    private static ADParam ad(String type, String placementId) {
        return new ADParam(1, type, placementId, VungleAgent.AGENTNAME, type + "_" + placementId);
    }

    /**
     * Loads the ad with app id "app" and opens it by position. It returns the last Unity message,
     * whose code field holds the open result.
     */
    private String open(ADParam adParam) {
        agent.loadAdSource(new ADSourceParam("app"));
        if (adParam.getType().equals("video")) {
            agent.loadVideo(adParam);
        } else {
            agent.loadIntersitial(adParam);
        }
        // openAd looks up the loaded ad of that position and hands it to its agent, so the load
        // above must have succeeded or the lookup gives null.
        ADNative.openAd(adParam.getPositionName());
        return lastUnityMessage();
    }

    @Test
    public void adsAskedBeforeInitLoadOnceInitialized() {
        assertEquals("vungle", agent.getAgentName());
        // With an empty app id Vungle stays uninitialized, so the two loads that follow can't
        // complete yet.
        agent.loadAdSource(new ADSourceParam(""));
        assertFalse(Vungle.isInitialized());
        agent.loadVideo(ad("video", "early"));
        agent.loadIntersitial(ad("plaque", "early"));
        assertFalse(ADNative.isAdReady("video_early") || ADNative.isAdReady("plaque_early"));

        // Initializing with a real app id is enough to make both earlier ads ready, with no second
        // load call.
        agent.loadAdSource(new ADSourceParam("app"));

        assertTrue(ADNative.isAdReady("video_early") && ADNative.isAdReady("plaque_early"));
    }

    @Test
    public void failedLoadsAndUnplayableAdFail() {
        agent.loadAdSource(new ADSourceParam("app"));
        agent.loadVideo(ad("video", ""));
        agent.loadIntersitial(ad("plaque", ""));
        // Empty placement ids fail to load, and each failure reaches ADManager.onADTJ as type=0
        // result=0.
        assertEquals(Arrays.asList("onADTJ video_ type=0 result=0", "onADTJ plaque_ type=0 result=0"), logged("ADManager"));

        // Opening a plaque whose placement never loaded sends the game code 1 with the agent and
        // type.
        agent.openIntersitial(ad("plaque", "unloaded"));

        assertEquals("VigameSDK.AdCallback {\"positionName\":\"plaque_unloaded\",\"agent\":\"vungle\",\"code\":1,\"type\":\"plaque\"}",
                lastUnityMessage());
    }

    @Test
    public void clickedInterstitialReportsClickThenShow() {
        // A viewer who clicks but doesn't finish: the plaque still answers code 0.
        Vungle.viewerClicks = true;
        Vungle.viewerCompletes = false;

        assertTrue(open(ad("plaque", "clicked")).contains("\"code\":0"));
        // Statistics arrive with types 0, 2 and 1 in that order, all with result 1.
        assertEquals(Arrays.asList("onADTJ plaque_clicked type=0 result=1", "onADTJ plaque_clicked type=2 result=1",
                "onADTJ plaque_clicked type=1 result=1"), logged("ADManager"));
        assertEquals(Arrays.asList("onClicked plaque_clicked"), logged("ADParam"));
        // Once shown, the position is no longer ready and needs a new load before it opens again.
        assertFalse(ADNative.isAdReady("plaque_clicked"));
    }

    @Test
    public void videoRewardsOnlyWhenCompletedOrClicked() {
        // A finished video answers code 0, and so does one that is only clicked.
        assertTrue(open(ad("video", "completed")).contains("\"code\":0"));
        Vungle.viewerCompletes = false;
        Vungle.viewerClicks = true;
        assertTrue(open(ad("video", "clicked")).contains("\"code\":0"));
        Vungle.viewerCompletes = true;
        ShadowLog.clear();
        open(ad("video", "both"));
        // Finished and clicked together still send exactly one Unity message, so the result isn't
        // reported twice.
        assertEquals(1, logged("UnityPlayer").size());
        Vungle.viewerClicks = false;
        Vungle.viewerCompletes = false;

        // Neither finished nor clicked: code 1, and a toast tells the player no reward is given.
        assertTrue(open(ad("video", "skipped")).contains("\"code\":1"));
        assertEquals("Sorry, the video has not finished playing, so you can't get a reward.", ShadowToast.getTextOfLatestToast());
    }
}
