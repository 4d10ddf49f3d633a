/*
 * Helpers shared by the Robolectric tests. launch starts the activity that the package's launcher
 * intent names and runs its full setup. logged and lastUnityMessage read back what ShadowLog
 * captured under a tag, so tests make their checks on those log lines.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game as the launcher does, and reads what the stand-ins logged. */
public class GameTest {
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry rather than a fixed class, so the
        // tests follow whatever activity the manifest declares.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume to visible, so the game is in
        // the foreground when launch returns.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message text is kept, in log order; level and throwable are dropped.
            messages.add(item.msg);
        }
        return messages;
    }

    /** The last message that UnitySendMessage delivered, as "object.method message". */
    public static String lastUnityMessage() {
        List<String> messages = logged("UnityPlayer");
        // Null when nothing was logged under that tag since the last ShadowLog.clear.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
