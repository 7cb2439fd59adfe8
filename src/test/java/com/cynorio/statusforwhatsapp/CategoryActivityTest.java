/*
 * Runs CategoryActivity under Robolectric and checks its tabs, the categories a page lists against
 * the shipped database, what a category tap puts in the StatusListActivity intent, and the warning
 * shown without a network.
 */
package com.cynorio.statusforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynorio.statusforwhatsapp.config.ApplicationClass;
import com.cynorio.statusforwhatsapp.config.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * FragmentPagerAdapter tags each page it adds as android:switcher plus the pager id and the
     * position; the page's root view is the category RecyclerView.
     */
    private static RecyclerView categoryRows(CategoryActivity activity, int tab) {
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    @Test
    public void startShowsLanguageTabsAndCategoriesFromTheDatabase() {
        CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // The nine tabs follow the languages array's order; tab 2, Marathi, is used in the next
        // test.
        assertEquals(Arrays.asList("Hindi", "English", "Marathi", "Punjabi", "Gujarati", "Tamil",
                "Telugu", "Kannada", "Bangla"), titles);

        RecyclerView rows = categoryRows(activity, 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tvTitle);
            // Tab 0 is Hindi, so each title must use the Hindi font.
            assertSame(Utility.getInstance().getFontHindi(), title.getTypeface());
            shown.add(title.getText().toString());
        }
        // Categories appear in id order, read straight from the database file.
        assertEquals(StatusListActivityTest.rows("select category from category order by id"), shown);
        // With Robolectric's default network present, no warning toast appears.
        assertEquals(0, ShadowToast.shownToastCount());
        // onResume has registered the launcher as the current activity.
        assertSame(activity, ApplicationClass.getInstance().getCurrentClass());
    }

    @Test
    public void tappingACategoryOpensItsStatusesInTheSelectedLanguage() {
        CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);

        categoryRows(activity, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusListActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 of tab 0 is the second category, id 2, opened in the Hindi table.
        assertEquals(2, started.getIntExtra("catId", 0));
        assertEquals("hindistatus", started.getStringExtra("tableName"));
        assertEquals("Friendship", started.getStringExtra("catTitle"));

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Idling lets the pager settle and attach page 2 before its rows are looked up.
        ShadowLooper.idleMainLooper();
        categoryRows(activity, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        started = shadowOf(activity).getNextStartedActivity();
        // The same category list appears on another tab and only the table changes, here to
        // marathi.
        assertEquals(1, started.getIntExtra("catId", 0));
        assertEquals("marathi", started.getStringExtra("tableName"));
        assertEquals("Love", started.getStringExtra("catTitle"));
    }

    @Test
    public void startWithoutNetworkWarns() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isInternetAvailable shows its toast.
        shadowOf(cm).setActiveNetworkInfo(null);

        Robolectric.setupActivity(CategoryActivity.class);

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
