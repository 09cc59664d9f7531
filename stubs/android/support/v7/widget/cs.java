// Stand-in for the support library's RecyclerView.ViewHolder (generated name cs).
package android.support.v7.widget;

import android.view.View;

public abstract class cs {
    public final View itemView;
    int viewType;

    public cs(View itemView) {
        this.itemView = itemView;
    }
}
