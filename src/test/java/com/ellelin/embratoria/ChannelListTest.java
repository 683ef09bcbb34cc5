/*
 * Robolectric tests of ChannelList run against the database client. Each test resets the database
 * to two news channels and one kids channel, then launches the list for the news category through
 * intent extras and reads what the RecyclerView shows. The tests cover names per locale, column
 * counts per orientation, pull-to-refresh reloading, and holding one database listener only while
 * started. They also cover how logo loading ends or restarts the refresh and which player a tap
 * starts.
 */
package com.ellelin.embratoria;

import static java.util.Arrays.asList;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ellelin.embratoria.exoplayer.PlayerActivity;
import com.ellelin.embratoria.ytplayer.YTPlayer;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    /**
     * The .m3u8 ending is what makes PlayerActivity choose an HLS source for this link.
     */
    private static final String STREAM = "https://example.com/live/index.m3u8";
    /**
     * Channels are stored under channelsList/category/<name>/<key>, the path the list is expected
     * to read for the category kind and the name news.
     */
    private final DatabaseReference category = FirebaseDatabase.getInstance().getReference()
            .child("channelsList").child("category");
    private final DatabaseReference news = category.child("news");

    @Before
    public void store() {
        // Clearing the whole root first keeps values written by one test, such as a logo or a
        // third channel, out of the next test.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        news.child("a").setValue(channel("France 24", "فرانس 24", STREAM));
        // This link is a bare video id rather than a URL, so tapping this channel must open the
        // YouTube player.
        news.child("b").setValue(channel("Al Jazeera", "الجزيرة", "dQw4w9WgXcQ"));
        // This channel is stored under another category so the assertions prove that only news
        // channels are listed.
        category.child("kids").child("c").setValue(channel("Kids TV", "أطفال", STREAM));
    }

    /**
     * The map keys use the Channel property names so the stored map reads back as a Channel.
     */
    private static Map<String, Object> channel(String nameFr, String nameAr, String link) {
        Map<String, Object> channel = new HashMap<>();
        channel.put("channelNameFr", nameFr);
        channel.put("channelNameAr", nameAr);
        channel.put("channelLink", link);
        return channel;
    }

    /**
     * The extras use literal keys, which must stay equal to ChannelList.CATEGORY_OR_COUNTRY and
     * CATEGORY_OR_COUNTRY_NAME; setup drives the activity through create, start and resume.
     */
    private static ActivityController<ChannelList> newsList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelList.class);
        intent.putExtra("cat_or_count", "category");
        intent.putExtra("category_or_country_name", "news");
        return Robolectric.buildActivity(ChannelList.class, intent).setup();
    }

    private static ChannelList start() {
        return newsList().get();
    }

    /**
     * Only attached child views are read, so this returns the rows actually laid out, in display
     * order.
     */
    private static List<String> names(ChannelList activity, int nameId) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTheChannelsOfItsCategoryInFrench() {
        ChannelList activity = start();
        assertEquals(asList("France 24", "Al Jazeera"), names(activity, R.id.channelNameFr));
        // Portrait expects 4 columns and landscape expects 8; a second list is started because the
        // new qualifier only applies to activities created after the change.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getColumnCount());

        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(8, ((RecyclerView) start().findViewById(R.id.recyclerView)).getColumnCount());
    }

    @Test
    public void leavingLogsThatTheInterstitialWasNotLoaded() {
        // Pausing before any ad has loaded must log this message under the tag TAG, and only the
        // first entry is checked.
        newsList().pause();
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    @Config(qualifiers = "ar")
    public void showsArabicNamesForArabic() {
        assertEquals(asList("فرانس 24", "الجزيرة"), names(start(), R.id.channelNameAr));
    }

    @Test
    public void pullDownReloadsTheList() throws Exception {
        // Counting listeners before the start keeps the check relative to whatever is already
        // registered on the shared database instance.
        int before = listeners();
        ChannelList activity = start();
        SwipeRefreshLayout layout = activity.findViewById(R.id.layout_swipper);
        // Clearing the refresh flag and the shown rows first means the later assertions can only
        // pass if the pull itself refreshed and re-filled the list.
        layout.setRefreshing(false);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).removeAllViews();

        // Pressing at y 10 and releasing at y 600 is a 590 px drag, far past the pull distance the
        // layout treats as a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 10, 600, 0));
        assertTrue(layout.isRefreshing());
        assertEquals(asList("France 24", "Al Jazeera"), names(activity, R.id.channelNameFr));
        // Exactly one more listener than before means the reload swapped its listener rather than
        // adding a second one.
        assertEquals(before + 1, listeners());
    }

    /**
     * Reads the database instance's private listeners list by reflection and throws if that field
     * is absent.
     */
    private static int listeners() throws ReflectiveOperationException {
        Field listeners = FirebaseDatabase.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(FirebaseDatabase.getInstance())).size();
    }

    @Test
    public void onlyTheShownListListensAndNoneOnceStopped() throws Exception {
        int before = listeners();
        ActivityController<ChannelList> controller = newsList();
        // A stop followed by a restart must leave one listener, so the restart re-registers what
        // the stop removed without doubling it.
        controller.stop().restart();
        assertEquals(before + 1, listeners());
        controller.stop();
        assertEquals(before, listeners());
    }

    /**
     * Polls up to 100 times, each time sleeping 20 ms of real time for background loading and
     * advancing the looper 50 ms. It gives up after about 2 s of real time without failing itself,
     * leaving the caller's assertion to report the failure.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void loadedLogoEndsTheRefreshAndAFailedOneRefreshesAgain() throws Exception {
        // A real 4x4 PNG is written into the cache so that a file URL pointing to it can load.
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        news.child("a").child("channelLogo").setValue("file://" + logo);
        SwipeRefreshLayout loaded = start().findViewById(R.id.layout_swipper);
        // A logo that loads must end the refresh indicator.
        waitUntil(() -> !loaded.isRefreshing());
        assertFalse(loaded.isRefreshing());

        // The logo now points to a file that does not exist, and the flag is cleared by hand so
        // only a refresh started after the failure can set it again.
        news.child("a").child("channelLogo").setValue("file://" + logo + ".missing");
        SwipeRefreshLayout failed = start().findViewById(R.id.layout_swipper);
        failed.setRefreshing(false);
        waitUntil(failed::isRefreshing);
        assertTrue(failed.isRefreshing());
    }

    @Test
    public void tapOpensThePlayerThatTheLinkNeeds() {
        // This third news channel's link, 12345, must open no player at all.
        news.child("c").setValue(channel("Radio", "راديو", "12345"));
        ChannelList activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        list.getChildAt(0).performClick();
        Intent stream = shadowOf(activity).getNextStartedActivity();
        // The first row, an .m3u8 URL, must start PlayerActivity with the French name, the link
        // and the action that player expects.
        assertEquals(PlayerActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals("France 24", stream.getStringExtra("channelName"));
        assertEquals(STREAM, stream.getStringExtra("linkStream"));
        assertEquals("com.google.android.exoplayer.demo.action.VIEW", stream.getAction());

        list.getChildAt(1).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        // A bare id in the second row must start YTPlayer instead.
        assertEquals(YTPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("linkStream"));

        list.getChildAt(2).performClick();
        // Tapping the third row must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
