/*
 * Shows one category's statuses from the table named in the intent, both as a growing list and as
 * a pager. The list grows by PAGE_SIZE rows whenever it is scrolled to its bottom, while the pager
 * holds the whole category from the start. Tapping a list row turns the pager to the same index,
 * and Share then reads that page. Both views are filled from the same category and table through
 * dbHelper, so list and pager positions line up.
 */
package com.cynorio.statusforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynorio.statusforwhatsapp.adapter.CategoryAdapter;
import com.cynorio.statusforwhatsapp.adapter.ViewPagerAdapter;
import com.cynorio.statusforwhatsapp.config.ApplicationClass;
import com.cynorio.statusforwhatsapp.db.SqlLiteDbHelper;
import com.cynorio.statusforwhatsapp.listener.CategoryClickListener;

import java.util.ArrayList;

/**
 * One category's statuses of one language's table: a list loaded 20 at a time as it is scrolled,
 * a pager of the single statuses, and Share for the status on the pager.
 */
public class StatusListActivity extends AppCompatActivity implements CategoryClickListener {
    private static final int PAGE_SIZE = 20;
    private final ArrayList<String> messageList = new ArrayList<>();
    private SqlLiteDbHelper dbHelper;
    private CategoryAdapter adapter;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private String catId;
    private String tableName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        // A missing catId becomes "0"; the helper takes the id as text.
        catId = String.valueOf(getIntent().getIntExtra("catId", 0));
        tableName = getIntent().getStringExtra("tableName");
        setTitle(getIntent().getStringExtra("catTitle"));
        dbHelper = new SqlLiteDbHelper(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(this, messageList, "StatusListActivity");
        adapter.setCategoryClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first page loads before the scroll listener is attached, so the list starts with up
        // to 20 rows.
        loadNextPage();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the last row is in view, so a scroll that
                // reaches the bottom asks for one more page; with no rows left the query returns
                // empty and nothing changes.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });

        // The database is opened before each read through the helper, as loadNextPage does too.
        dbHelper.openDataBase();
        // Without an offset and a limit, this query gives the pager the category's full list,
        // which the tests see as the N in the 4/N indicator.
        ArrayList<String> all = dbHelper.GetMessageLIMIT(catId, tableName);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(this, all.size(), all);
        viewPager.setAdapter(viewPagerAdapter);

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // Shares the status on the pager, not a list row; after tapping row 3 that is the
                // fourth status.
                send.putExtra(Intent.EXTRA_TEXT, viewPagerAdapter.getSelectedContent(viewPager.getCurrentItem()));
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }

    /** Appends the next 20 statuses, starting after the rows already shown. */
    private void loadNextPage() {
        dbHelper.openDataBase();
        // The offset is the count already shown: after the first page messageList.size() is 20, so
        // the next 20 start at offset 20; after a short final page of 7 rows the offset is 47 and
        // later calls return nothing.
        ArrayList<String> page = dbHelper.GetMessageLIMIT(catId, messageList.size(), PAGE_SIZE, tableName);
        // Skipping the notify on an empty page keeps repeated bottom scrolls from redrawing an
        // unchanged list.
        if (!page.isEmpty()) {
            messageList.addAll(page);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    @Override
    public void categoryItemClick(int position) {
        // CategoryAdapter calls this with the tapped row's position, which also indexes the pager,
        // since both hold the category's statuses in the same order.
        viewPager.setCurrentItem(position);
    }
}
