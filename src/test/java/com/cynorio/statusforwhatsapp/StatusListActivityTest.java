/*
 * Runs StatusListActivity under Robolectric against the shipped database. It covers paging of the
 * list as it is scrolled, a tapped row turning the pager, Share carrying the shown status, a table
 * whose text column is message, and the helper closing each cursor it opens. Expected rows come
 * from direct queries, so the screen is checked against the data rather than against the helper's
 * own queries.
 */
package com.cynorio.statusforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynorio.statusforwhatsapp.db.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusListActivityTest {

    /** Reads the shipped database file itself, apart from the app's helper. */
    static List<String> rows(String sql, String... args) {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/wpstatus.sqlite", null,
                SQLiteDatabase.OPEN_READONLY);
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Only the first column of each row is kept.
                rows.add(cursor.getString(0));
            }
        }
        db.close();
        return rows;
    }

    /** Starts the screen the way CustomFragment.nextPage does; the app starts first. */
    private static StatusListActivity open(int catId, String tableName, String catTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusListActivity.class)
                .putExtra("catId", catId).putExtra("tableName", tableName).putExtra("catTitle", catTitle);
        // CategoryActivity runs first because its onCreate copies the database out of the assets
        // before any helper opens it.
        Robolectric.setupActivity(CategoryActivity.class);
        return Robolectric.buildActivity(StatusListActivity.class, intent).setup().get();
    }

    private static List<String> listed(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Binds each adapter position into a fresh holder, since the RecyclerView has children
            // only for the rows on screen.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsPagesOnScrollTurnsThePagerToATappedStatusAndSharesIt() {
        StatusListActivity activity = open(1, "englishstatus", "Love");
        List<String> all = rows("select status from englishstatus where cat_id = ? order by id", "1");
        assertEquals("Love", activity.getTitle().toString());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The first page holds PAGE_SIZE, 20 rows, before any scroll.
        assertEquals(all.subList(0, 20), listed(list));
        // Scrolling far past the end and idling the looper must leave the whole category listed.
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        assertEquals(all, listed(list));

        // Scrolling brings row 3 on screen so it has a view holder to click.
        list.scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        String indicator = null;
        // Pager children are not kept in page order, so the page is found by its text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txtstatus)).getText().toString().equals(all.get(3))) {
                indicator = ((TextView) page.findViewById(R.id.txtindicator)).getText().toString();
            }
        }
        // The indicator is one-based: index 3 shows as 4 of the category's total.
        assertEquals("4/" + all.size(), indicator);

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(all.get(3), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void listsATableWithAMessageColumn() {
        StatusListActivity activity = open(2, "tamil", "Friendship");

        // The tamil table keeps its text in a message column rather than status, and the screen
        // must list it just the same.
        assertEquals(rows("select message from tamil where cat_id = ? order by id", "2"),
                listed((RecyclerView) activity.findViewById(R.id.recyclerView)));
    }

    @Test
    public void theHelperClosesEveryCursorItReads() {
        Context app = RuntimeEnvironment.getApplication();
        // Starting the launcher copies the database into the app's database path, where the
        // overridden helper opens it.
        Robolectric.setupActivity(CategoryActivity.class);
        final List<Cursor> cursors = new ArrayList<>();
        // Overriding getReadableDatabase adds a cursor factory that records every cursor the
        // helper's queries create.
        SqlLiteDbHelper helper = new SqlLiteDbHelper(app) {
            @Override
            public SQLiteDatabase getReadableDatabase() {
                return SQLiteDatabase.openDatabase(app.getDatabasePath("wpstatus.sqlite").getPath(),
                        (db, driver, table, query) -> {
                            Cursor cursor = new SQLiteCursor(driver, table, query);
                            cursors.add(cursor);
                            return cursor;
                        }, SQLiteDatabase.OPEN_READONLY);
            }
        };
        // Each query is preceded by openDataBase, as in the activities.
        helper.openDataBase();
        helper.GetCategory("category");
        helper.openDataBase();
        helper.GetMessageLIMIT("1", 0, 20, "englishstatus");
        helper.openDataBase();
        helper.GetMessageLIMIT("1", "tamil");

        // Three queries make three cursors, and each must be closed once its call returns.
        assertEquals(3, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
