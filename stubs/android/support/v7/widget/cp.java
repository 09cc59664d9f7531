// Stand-in for the support library's RecyclerView.State (generated name cp); the decorations get
// one and read nothing from it.
package android.support.v7.widget;

public class cp {
}
