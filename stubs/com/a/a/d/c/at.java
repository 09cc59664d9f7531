// Stand-in for the image loader's MultiModelLoaderFactory (generated name at): builds a loader for
// a model and data class pair from the registry.
package com.a.a.d.c;

import android.content.Context;

import com.a.a.l;

public class at {
    private final l registry;
    private final Context context;

    public at(l registry, Context context) {
        this.registry = registry;
        this.context = context;
    }

    public ak a(Class modelClass, Class dataClass) {
        return registry.build(context, modelClass, dataClass);
    }
}
