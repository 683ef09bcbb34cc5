/*
 * Walks the launch path as a device would, printing each activity reached with its class name and
 * every visible non-empty text. It opens the launcher intent and advances the looper 2 s so the
 * splash starts the next activity, then opens that one. Finally it taps the news category and
 * opens whatever that tap started. Nothing is asserted; a step fails only when no activity was
 * started, because the intent is then null.
 */
package com.ellelin.embratoria;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device does, with stubs/database.json in the database, and prints each
 * activity it reaches with the texts on its screen: `mvn test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @BeforeClass
    public static void loadDatabase() {
        // Setting this in @BeforeClass puts it in place before the first activity touches the
        // database.
        System.setProperty("firebase.database.json", "stubs/database.json");
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Two seconds is the moment the splash starts MainActivity, as the splash test checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity main = show(shadowOf(splash).getNextStartedActivity());
        main.findViewById(R.id.cat_news).performClick();
        show(shadowOf(main).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The activity is built from the class named in the intent, so any activity works and an
        // unknown name throws ClassNotFoundException.
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Idling lets posted work run before the texts are collected.
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        addTexts(activity.getWindow().getDecorView(), texts);
        System.out.println(activityClass.getSimpleName() + ": " + texts);
        return activity;
    }

    private static void addTexts(View view, List<String> texts) {
        // An invisible or gone view ends the walk there, which hides its whole subtree from the
        // output.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped so that blank labels don't clutter the printed list.
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (!(view instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) addTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
