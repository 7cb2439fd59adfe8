/*
 * Shows the category list passed in the fragment arguments and opens StatusListActivity for a
 * tapped category, showing a loaded interstitial ad first. A click stores the position in shared
 * preferences, and nextPage reads it back, either at once or after the ad closes. The table name
 * comes from the hosting CategoryActivity's position. init must run before process and
 * setListener, since they use the views and ad it creates.
 */
package com.cynorio.statusforwhatsapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynorio.statusforwhatsapp.CategoryActivity;
import com.cynorio.statusforwhatsapp.R;
import com.cynorio.statusforwhatsapp.StatusListActivity;
import com.cynorio.statusforwhatsapp.adapter.CategoryAdapter;
import com.cynorio.statusforwhatsapp.initialize.CatagoryList;
import com.cynorio.statusforwhatsapp.listener.CategoryClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class CustomFragment extends BaseFragment implements CategoryClickListener {
    /**
     * Indexed by CategoryActivity.getposition() in nextPage, so that position must stay within
     * these nine entries.
     */
    private String[] table_message = {"hindistatus", "englishstatus", "marathi", "punjabi", "gujrati", "tamil", "telugu", "kannad", "bangali"};
    private ArrayList<CatagoryList> categorylist;
    private Activity activity;
    private RecyclerView recyclerView;
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);

    }

    @Override
    public void init(View view) {
        activity = getActivity();
        recyclerView = view.findViewById(R.id.recyclerView);
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        // Expects arguments holding a parcelable list under "categoryList"; the adapter and
        // nextPage both index into it.
        categorylist = getArguments().getParcelableArrayList("categoryList");

    }

    @Override
    public void process() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        CategoryAdapter adapter = new CategoryAdapter(activity, categorylist);
        adapter.setCategoryClickListener(this);
        recyclerView.setAdapter(adapter);
        requestNewInterstitial();
    }

    @Override
    public void setListener() {
        // Closing the ad both starts loading the next ad and continues to the page for the stored
        // click position.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                nextPage();
            }

        });

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The position goes to preferences named after the app, so it is still there between the click
     * and the ad closing.
     */
    public void setPrefData(int pos) {
        SharedPreferences sp = getActivity().getSharedPreferences(getString(R.string.app_name),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putInt("position", pos);
        Ed.apply();
    }

    public int getPrefData() {
        SharedPreferences sp = getActivity().getSharedPreferences(getString(R.string.app_name),
                Context.MODE_PRIVATE);
        // Falls back to the first category when no position has been saved.
        return sp.getInt("position", 0);
    }


    @Override
    public void categoryItemClick(int position) {
        setPrefData(position);
        // Without a loaded ad the click goes straight to the next page; otherwise navigation waits
        // for onAdClosed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            nextPage();
        }
    }


    public void nextPage() {
        Intent intent = new Intent(activity, StatusListActivity.class);
        // catId and catTitle come from the same stored position, so a click at 2 sends the third
        // category's id and title.
        intent.putExtra("catId", categorylist.get(getPrefData()).getCategoryid());
        intent.putExtra("tableName", table_message[((CategoryActivity) getActivity()).getposition()]);
        intent.putExtra("catTitle", categorylist.get(getPrefData()).getCategory());
        startActivity(intent);
    }

}
