// Stand-in for the support library's RecyclerView.RecyclerListener (generated name ck): told of
// each holder the list drops.
package android.support.v7.widget;

public interface ck {
    void a(cs holder);
}
