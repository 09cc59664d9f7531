package com.daldara.android.picker;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {
    protected Context appContext;
    protected Activity activity;
    protected View rootView;

	@Override
	public void onAttach(Activity activity) {
		// Keeps the application context, which outlives the activity, for adapters and prefs;
		// activity itself is cleared in onDetach().
		appContext = activity.getApplicationContext();
		this.activity = activity;
		super.onAttach(activity);
	}

    /**
     * Returns null until rootView is set.
     */
    protected View findView(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    @Override
	public void onDetach() {
		activity = null;
        super.onDetach();
	}
}
