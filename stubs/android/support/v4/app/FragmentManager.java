// Stand-in for the support library's fragment manager (its generated name never appears in the
// app): wraps android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public aj a() {
        return new aj(manager.beginTransaction());
    }

    public int d() {
        return manager.getBackStackEntryCount();
    }
}
