/*
 * Robolectric tests of app start and settings. The launcher intent must resolve to SplashScreen,
 * which hides its progress at 1900 ms, starts MainActivity and finishes at 2 s, and shows a
 * landscape background under the land qualifier. The tests also check that the asset font has
 * replaced Typeface.DEFAULT and SERIF. Finally, they check that the settings clear-cache button
 * empties the cache directory, nested folders included.
 */
package com.ellelin.embratoria;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SplashScreen launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    private static int backgroundOf(SplashScreen splash) {
        // Compares the resource id the background was created from rather than its pixels.
        return shadowOf(splash.findViewById(R.id.splash).getBackground()).getCreatedFromResId();
    }

    @Test
    public void splashHidesItsProgressAt1900msAndOpensMainActivityAt2s() {
        SplashScreen splash = launch();
        View progress = splash.findViewById(R.id.progressSplash);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(R.drawable.splash, backgroundOf(splash));

        // Advancing in two steps exposes the 100 ms between the progress hiding and the next
        // activity starting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.GONE, progress.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The land qualifier only applies to activities created afterwards, so a new splash is
        // launched to check the landscape background.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(R.drawable.splash_land, backgroundOf(launch()));
    }

    @Test
    public void appPutsTheAssetFontInPlaceOfTheDefaultTypefaces() {
        // The application must have swapped both static typefaces before this test runs; the same
        // asset is loaded here only to compare against them.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/jf.otf");
        assertEquals(font, Typeface.DEFAULT);
        assertEquals(font, Typeface.SERIF);
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws IOException {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        File cache = context.getCacheDir();
        File folder = new File(cache, "picasso-cache");
        // A top-level file plus a folder holding a file makes the check cover the recursive
        // delete, and the assertTrue fails early if any setup step did not create its entry.
        assertTrue(new File(cache, "logo.png").createNewFile() && folder.mkdir() && new File(folder, "logo").createNewFile());

        settings.findViewById(R.id.clear_cache).performClick();
        // Zero entries means the folder itself was removed too, not only its contents.
        assertEquals(0, cache.list().length);
    }
}
