// Stand-in for the image loader's LruCache (generated name h): keeps up to its size of entries,
// dropping the least recently used.
package com.a.a.j;

import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    private final Map<Object, Object> entries;

    public h(final int maxSize) {
        entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    /** The value for key, or null. */
    public synchronized Object b(Object key) {
        return entries.get(key);
    }

    /** Stores value for key and returns the value it replaces, or null. */
    public synchronized Object b(Object key, Object value) {
        return entries.put(key, value);
    }
}
