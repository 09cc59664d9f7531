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
    private static final class Entry {
        final Class modelClass;
        final Class dataClass;
        final am factory;

        Entry(Class modelClass, Class dataClass, am factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    l() {
        a(x.class, InputStream.class, x.STREAM_FACTORY);
    }

    public void a(Class modelClass, Class dataClass, am factory) {
        entries.add(0, new Entry(modelClass, dataClass, factory));
    }

    /** Builds a loader for the model class, or null when no factory is registered for it. */
    public ak build(Context context, Class modelClass, Class dataClass) {
        for (Entry entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass == dataClass) {
                return entry.factory.a(context, new at(this, context));
            }
        }
        return null;
    }
}
