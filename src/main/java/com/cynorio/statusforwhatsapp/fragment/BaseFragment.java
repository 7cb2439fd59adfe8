/*
 * Fixes the setup order for subclass fragments: once the view exists, onViewCreated calls init,
 * then process, then setListener, each supplied by the subclass.
 */
package com.cynorio.statusforwhatsapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        process();
        setListener();
    }

    public abstract void init(View view);

    public abstract void process();

    public abstract void setListener();
}
