// Stand-in for the image loader's registry (generated name l): model loader factories by model and
// data class. It knows from the start how to open a URL (x) as an InputStream.
package com.a.a;

import android.content.Context;

import com.a.a.d.c.ak;
import com.a.a.d.c.am;
import com.a.a.d.c.at;
import com.a.a.d.c.x;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class l {
    private final List<Object[]> entries = new ArrayList<>();

    l() {
        a(x.class, InputStream.class, x.STREAM_FACTORY);
    }

    public void a(Class modelClass, Class dataClass, am factory) {
        entries.add(0, new Object[] {modelClass, dataClass, factory});
    }

    /** Builds a loader for the model class, or null when no factory is registered for it. */
    public ak build(Context context, Class modelClass, Class dataClass) {
        for (Object[] entry : entries) {
            if (((Class) entry[0]).isAssignableFrom(modelClass) && entry[1] == dataClass) {
                return ((am) entry[2]).a(context, new at(this, context));
            }
        }
        return null;
    }
}
