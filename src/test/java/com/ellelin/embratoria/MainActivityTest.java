/*
 * Robolectric tests of MainActivity and its tabs. Each test starts a fresh activity, taps tabs and
 * items, and idles the main looper so fragment transactions finish. It then checks either the
 * fragment in the container or the intent the tap started. Together they fix the category, package
 * and country keys sent to ChannelList, the country grid's size, order and column count per
 * orientation, and that Favorite shows the channel list layout.
 */
package com.ellelin.embratoria;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellelin.embratoria.main.Category;
import com.ellelin.embratoria.main.Country;
import com.ellelin.embratoria.main.Favorite;
import com.ellelin.embratoria.main.Package;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the pending commit that shows the first Category tab.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks the tab, lets the replace transaction finish, and then returns whatever fragment
     * fills the container.
     */
    private Fragment tab(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private void assertOpensChannelList(String catOrCount, String name) {
        // Each call takes the next started intent off the queue, so it checks one tap and consumes
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelList.class.getName(), intent.getComponent().getClassName());
        assertEquals(catOrCount, intent.getStringExtra(ChannelList.CATEGORY_OR_COUNTRY));
        assertEquals(name, intent.getStringExtra(ChannelList.CATEGORY_OR_COUNTRY_NAME));
    }

    @Test
    public void tabsShowTheirFragmentAndSettingsOpens() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof Category);
        assertTrue(tab(R.id.tab_country) instanceof Country);
        assertTrue(tab(R.id.tab_favorite) instanceof Favorite);
        assertTrue(tab(R.id.tab_package) instanceof Package);
        // Ending on Category shows that each tap replaces the current tab rather than stacking a
        // new one.
        assertTrue(tab(R.id.tab_category) instanceof Category);

        activity.findViewById(R.id.settings).performClick();
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryOpensItsChannelList() {
        // Category is shown from the start, so its buttons can be tapped without a tab click.
        activity.findViewById(R.id.cat_news).performClick();
        assertOpensChannelList("category", "news");
        activity.findViewById(R.id.cat_doc).performClick();
        assertOpensChannelList("category", "doc");
    }

    @Test
    public void packageOpensItsChannelList() {
        tab(R.id.tab_package);
        activity.findViewById(R.id.bein).performClick();
        assertOpensChannelList("package", "bein");
        activity.findViewById(R.id.sky).performClick();
        assertOpensChannelList("package", "sky");
    }

    @Test
    public void countryGridOpensItsChannelList() {
        tab(R.id.tab_country);
        RecyclerView grid = activity.findViewById(R.id.countryRecyclerView);
        // Twenty attached children means every country cell is laid out at once in the test
        // window.
        assertEquals(20, grid.getChildCount());
        assertEquals(2, grid.getColumnCount());
        // Index 10 must be Morocco and send the lowercase key morocco, and index 19, the last
        // cell, must send turkey.
        assertEquals("Morocco", ((TextView) grid.getChildAt(10).findViewById(R.id.countryName)).getText().toString());

        grid.getChildAt(10).performClick();
        assertOpensChannelList("country", "morocco");
        grid.getChildAt(19).performClick();
        assertOpensChannelList("country", "turkey");

        // After the land qualifier, start builds a new activity, and its country grid is expected
        // to use 4 columns instead of 2.
        RuntimeEnvironment.setQualifiers("+land");
        start();
        assertEquals(4, ((RecyclerView) tab(R.id.tab_country).getView().findViewById(R.id.countryRecyclerView)).getColumnCount());
    }

    @Test
    public void favoriteShowsTheChannelListLayout() {
        // Favorite must inflate the same swipe layout and recycler view ids that ChannelList uses.
        tab(R.id.tab_favorite);
        assertNotNull(activity.findViewById(R.id.layout_swipper));
        assertNotNull(activity.findViewById(R.id.recyclerView));
    }
}
