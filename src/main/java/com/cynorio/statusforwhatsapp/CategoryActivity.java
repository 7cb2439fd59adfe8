/*
 * Builds the launcher screen. It copies the bundled status database out of the assets, reads the
 * category table once, and gives that same list to one CustomFragment page for each title in the
 * languages array. The pager position is what later picks a language's table, and it is read back
 * through getposition. onResume registers this activity with ApplicationClass as the current one.
 */
package com.cynorio.statusforwhatsapp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cynorio.statusforwhatsapp.config.ApplicationClass;
import com.cynorio.statusforwhatsapp.config.Utility;
import com.cynorio.statusforwhatsapp.db.SqlLiteDbHelper;
import com.cynorio.statusforwhatsapp.fragment.CustomFragment;
import com.cynorio.statusforwhatsapp.initialize.CatagoryList;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The launcher: one tab a language, each a CustomFragment listing the categories of the bundled
 * database.
 */
public class CategoryActivity extends AppCompatActivity {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Utility utility = Utility.getInstance();
        // Only a warning: the ads need the network, the statuses don't.
        utility.isInternetAvailable(this, true);

        utility.progressDialogShow(this, getString(R.string.loading));
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        try {
            // The copy runs before openDataBase so there is a file to open; a failed copy is only
            // logged, and opening goes ahead regardless.
            dbHelper.CopyDataBaseFromAsset();
        } catch (IOException e) {
            utility.showLog(e);
        }
        dbHelper.openDataBase();
        final ArrayList<CatagoryList> categoryList = dbHelper.GetCategory("category");
        // The dialog spans only the copy and the category read above, both of which run in this
        // call.
        utility.progressDialogDismiss();

        final String[] languages = getResources().getStringArray(R.array.languages);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Every page gets the same category list and pages differ only by position; in the
                // tests, tab 0 leads to hindistatus and tab 2 to marathi.
                args.putParcelableArrayList("categoryList", categoryList);
                CustomFragment fragment = new CustomFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // There is one page for each language title, which makes nine pages in the tests.
                return languages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return languages[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again on each resume points ApplicationClass back at this screen after
        // StatusListActivity has registered itself.
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    /** The selected tab, which indexes CustomFragment's table names. */
    public int getposition() {
        return viewPager.getCurrentItem();
    }
}
