/*
 * Launches the game once and checks how it is wired at start. It checks the launcher activity and
 * application classes, and that the loader saw the application's attach and create and the
 * activity's create. It also checks the core, pay and social starts.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The launcher intent starts the game with the SDK wired; the README's start runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsGameAndWiresSdk() throws Exception {
        Activity activity = GameTest.launch().get();

        assertTrue(activity instanceof GameActivity);
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // containsAll checks only that these lines are present, not their order.
        assertTrue(logged("VigameLoader").containsAll(Arrays.asList("applicationAttachBaseContext GameApplication",
                "applicationOnCreate GameApplication", "activityOnCreate GameActivity")));
        // Exactly one core init, so a second start of the core during launch would fail here.
        assertEquals(Arrays.asList("init"), logged("CoreNative"));
        // PayNative calls onInitPayAgentFinish as soon as its callback is set, and VigameSDK logs
        // the agent's fee info under its own tag.
        assertTrue(logged("VigameSDK").contains("onInitPayAgentFinish: basePayAgent = unpaid stand-in: no priced items"));
        assertEquals(Arrays.asList("init"), logged("SocialManager"));
        // True right after launch; PayNative answers true only once an exit callback has been set.
        assertTrue(VigameSDK.IsExitGame());
    }
}
