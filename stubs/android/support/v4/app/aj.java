// Stand-in for the support library's FragmentTransaction (generated name aj): wraps
// android.app.FragmentTransaction.
package android.support.v4.app;

public class aj {
    private final android.app.FragmentTransaction transaction;

    aj(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public aj a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public aj a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int a() {
        return transaction.commit();
    }

    public aj a(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public aj b(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }
}
