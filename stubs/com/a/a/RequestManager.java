// Stand-in for the image loader's request manager (the app never names its class): starts loads
// and clears views.
package com.a.a;

import android.view.View;
import android.widget.ImageView;

public class RequestManager {
    private final l registry;

    RequestManager(l registry) {
        this.registry = registry;
    }

    public q a(Object model) {
        return new q(registry, model);
    }

    /** Drops the view's image. */
    public void a(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
