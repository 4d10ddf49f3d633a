/*
 * Exercises the static VigameSDK calls that the game's scripts make, with a launched GameActivity
 * and the logs as the record. It covers lifecycle forwarding, focus, ad callbacks, analytics
 * events, pay through the chooser, the channel package and the UI thread, exit and the SDK
 * screens. Callbacks reach UnitySendMessage and are read back with lastUnityMessage. Pay results
 * come from PayNative's static result, which a test may set and the @After puts back to failed
 * (1).
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameTest.lastUnityMessage;
import static org.cocos2dx.cpp.GameTest.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.ADAgents.VungleAgent;
import com.vigame.pay.PayNative;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

/** The calls that the game's scripts make on VigameSDK, after the game is launched. */
@RunWith(RobolectricTestRunner.class)
public class VigameSDKTest {
    /**
     * The controller is kept so tests can drive further lifecycle steps on the same activity.
     */
    private ActivityController<? extends Activity> game;
    private Activity activity;

    @Before
    public void launch() throws Exception {
        game = GameTest.launch();
        activity = game.get();
        // Callbacks go to the Unity object VigameSDK, which is where the expected message strings
        // begin.
        VigameSDK.SetCallObject("VigameSDK");
        ShadowLog.clear();
    }

    @After
    public void unpaid() {
        // The pay result is static in PayNative, so it goes back to failed here, or a paid or
        // cancelled result would carry into the next test.
        PayNative.setPayResultForTest(1);
    }

    @Test
    public void lifecycleReachesLoader() {
        // The expected list has entries only for pause, restart, resume, focus, result and
        // destroy, so stop and start must not reach the loader.
        game.pause().stop().restart().resume().windowFocusChanged(false);
        ((GameActivity) activity).onActivityResult(3, Activity.RESULT_OK, null);
        game.pause().stop().destroy();

        assertEquals(Arrays.asList("activityOnPause GameActivity", "activityOnRestart GameActivity",
                "activityOnResume GameActivity", "activityOnWindowFocusChanged false GameActivity",
                "activityOnActivityResult 3 -1 GameActivity", "activityOnPause GameActivity",
                "activityOnDestroy GameActivity"), logged("VigameLoader"));
    }

    @Test
    public void windowFocusBackGivesUnityViewFocus() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Unity player view is expected as the content's first child.
        View unityView = content.getChildAt(0), dialogView = new View(activity);
        dialogView.setFocusable(true);
        // A focusable view added beside it takes focus away, as a dialog's view would.
        content.addView(dialogView);
        dialogView.requestFocus();
        assertFalse(unityView.isFocused());

        // Gaining window focus runs the loader's reset-focus runnable, which must hand focus back
        // to the player view.
        game.windowFocusChanged(true);

        assertTrue(unityView.isFocused());
    }

    @Test
    public void callbacksGoToObjectSet() {
        // After SetCallObject, callbacks go to GameRoot. A position with no loaded ad answers code
        // 10001, with no agent or type fields.
        VigameSDK.SetCallObject("GameRoot");
        VigameSDK.ClickAd("missing");

        assertEquals("GameRoot.AdCallback {\"positionName\":\"missing\",\"code\":10001}", lastUnityMessage());
    }

    @Test
    public void videoLoadedByVungleOpensFromGame() {
        VungleAgent agent = new VungleAgent();
        agent.init(activity);
        // The agent is initialized with app id "app" before the video load, so the load can
        // complete.
        agent.loadAdSource(new ADSourceParam("app"));
        assertFalse(VigameSDK.IsAdReady("reward"));

        agent.loadVideo(new ADParam(1, "video", "placement", VungleAgent.AGENTNAME, "reward"));
        assertTrue(VigameSDK.IsAdReady("reward"));
        // The remaining count is read first because ADNative's opened-video counter is static and
        // earlier tests may have used some of it; one open must lower it by one.
        int limit = VigameSDK.GetVideoAdLimit();
        VigameSDK.ClickAd("reward");

        assertEquals("VigameSDK.AdCallback {\"positionName\":\"reward\",\"agent\":\"vungle\",\"code\":0,\"type\":\"video\"}",
                lastUnityMessage());
        assertEquals(limit - 1, VigameSDK.GetVideoAdLimit());
        assertFalse(VigameSDK.IsAdReady("reward"));
    }

    @Test
    public void trackEventSendsAttributesOrPlainEvent() {
        // A JSON string with content becomes attributes, logged as {stage=3}; an empty string, a
        // null map and an empty map each log a plain event.
        VigameSDK.TrackEvent("level", "{\"stage\":3}");
        VigameSDK.TrackEvent("start", "");
        VigameSDK.TrackEvent("quit", (HashMap) null);
        VigameSDK.TrackEvent("shop", new HashMap());

        assertEquals(Arrays.asList("event level {stage=3}", "event start", "event quit", "event shop"), logged("TJNative"));
    }

    @Test
    public void payDialogOrdersPickedMethodOrCancels() {
        // Id 5, price 6, user data gold. Picking item 1 orders with pay type 11 and price 600, so
        // the price is sent times 100.
        VigameSDK.showPayDialog(5, 6, "gold");
        ShadowAlertDialog chooser = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        // The chooser offers exactly two methods, in this order.
        assertArrayEquals(new CharSequence[]{"支付宝", "微信"}, chooser.getItems());
        chooser.clickOnItem(1);
        // Idling the main looper lets any posted work run before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("VigameSDK.onPayFinish {\"payResult\":1,\"payType\":11,\"userData\":\"gold\",\"payPrice\":600,\"payId\":5}",
                lastUnityMessage());
        // The failed result (1) also shows a failure toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        VigameSDK.showPayDialog(5, 6, "gold");
        // Dismissing the chooser orders nothing: PayNative still has only the first order's line,
        // and the game gets payResult 2, cancelled.
        ShadowAlertDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, logged("PayNative").size());
        assertTrue(lastUnityMessage().contains("\"payResult\":2"));
    }

    /**
     * The package name is a static field, so the test can switch channels after the activity is
     * built, as the second case does.
     */
    public static class ChannelActivity extends GameActivity {
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }

    @Test
    public void payFollowsChannelPackage() {
        // For this package there is no pay: a toast, cancelled result 2 to the game, and no order
        // reaches PayNative.
        ChannelActivity.packageName = "com.wb.xjskp.huawei";
        Robolectric.buildActivity(ChannelActivity.class).setup();
        VigameSDK.showPayDialog(5, 6, "gold");

        assertEquals("暂不支持支付", ShadowToast.getTextOfLatestToast());
        assertTrue(lastUnityMessage().contains("\"payResult\":2"));
        assertTrue(logged("PayNative").isEmpty());

        ChannelActivity.packageName = "com.wb.xjskp.mz";
        VigameSDK.showPayDialog(5, 6, "gold");

        // This package skips the chooser and orders by id alone, so price, type and user data
        // reach PayNative as 0, 0 and null.
        assertEquals(Arrays.asList("orderPay {payResult=1, payType=0, userData=null, payPrice=0, payId=5}"), logged("PayNative"));
    }

    @Test
    public void payOrdersOnUiThread() throws Exception {
        // pay is called off the main thread, and nothing is ordered until the main looper runs.
        Thread script = new Thread(() -> VigameSDK.pay(7, 300, 10, "gems"));
        script.start();
        script.join();
        assertTrue(logged("PayNative").isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("orderPay {payResult=1, payType=10, userData=gems, payPrice=300, payId=7}"), logged("PayNative"));
    }

    @Test
    public void paidReachesAnalyticsAndCancelShowsToast() {
        // A paid result (0) reaches analytics with item as the id in text, num 1, and money and
        // price both the 600 passed.
        PayNative.setPayResultForTest(0);
        VigameSDK.pay(3, 600, 11, "vip");
        assertEquals(Arrays.asList("pay money=600 item=3 num=1 price=600 payType=11"), logged("TJNative"));

        // A cancelled result (2) shows the cancel toast.
        PayNative.setPayResultForTest(2);
        VigameSDK.pay(3, 600, 11, "vip");
        assertEquals("支付被取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitGameAndBackRunExitCallback() {
        int[] runs = {0};
        PayNative.setGameExitCallback(() -> runs[0]++);
        // ExitGame and the back key each run the exit callback once, hence 2 runs.
        VigameSDK.ExitGame();
        activity.onBackPressed();

        assertEquals(2, runs[0]);
        assertTrue(VigameSDK.IsExitGame());
        // IsExitGame follows whether an exit callback is set, so clearing it turns the answer
        // false.
        PayNative.setGameExitCallback(null);
        assertFalse(VigameSDK.IsExitGame());
    }

    @Test
    public void screensOpen() {
        VigameSDK.RankOpen();
        VigameSDK.UserAgreementOpen();
        VigameSDK.ActivityOpen();
        VigameSDK.Feedback();

        // Each screen logs "open" under its own name as the tag.
        for (String screen : new String[]{"Rank", "UserAgreement", "Activity", "Feedback"}) {
            assertTrue(screen, logged(screen).contains("open"));
        }
    }
}
