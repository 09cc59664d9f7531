// Stand-in for the support library's Fragment under its generated member names: a thin layer over
// android.app.Fragment that routes the framework's lifecycle calls to the names the app overrides.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onAttach(Activity activity) {
        a(activity);
    }

    public void a(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDetach() {
        s();
    }

    public void s() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        g(outState);
    }

    public void g(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public final Bundle b() {
        return getArguments();
    }

    public final void b(Bundle args) {
        setArguments(args);
    }

    public final Activity c() {
        return getActivity();
    }

    public final android.content.res.Resources d() {
        return getResources();
    }

    public final FragmentManager e() {
        return new FragmentManager(getChildFragmentManager());
    }

    public final boolean i() {
        return isVisible();
    }

    public final String a(int resId) {
        return getString(resId);
    }
}
