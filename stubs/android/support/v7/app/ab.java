// Stand-in for the support library's AlertDialog.Builder (generated name ab): wraps
// android.app.AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ab {
    private final AlertDialog.Builder builder;

    public ab(Context context, int themeResId) {
        builder = new AlertDialog.Builder(context, themeResId);
    }

    public ab a(int layoutResId) {
        builder.setView(layoutResId);
        return this;
    }

    public ab a(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public ab b(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public ab a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public ab a(DialogInterface.OnDismissListener listener) {
        builder.setOnDismissListener(listener);
        return this;
    }

    public AlertDialog c() {
        return builder.show();
    }
}
