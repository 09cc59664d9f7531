/*
 * Turns a Photo and a requested pixel size into image URLs. The sizes from SizeSuffixMap are
 * sorted once in the static block. getUrlForSize picks the suffix of the smallest size that covers
 * the larger requested dimension, and getUrlsForSizes lists the suffixes of the bigger sizes after
 * it. Both build URLs through buildCachedUrl, which memoises each photo-and-suffix pair in one
 * shared LRU cache.
 */
package com.daldara.android.photo.api;

import android.util.SparseArray;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PhotoUrls {

    /**
     * Shared by all photos; Glide's LruCache keeps at most 2000 URLs and evicts the least recently
     * used.
     */
    private static final LruCache urlCache = new LruCache(2000);
    /**
     * Keys are pixel sizes and values are suffix strings, as the lookups below read them.
     */
    private static final SparseArray sizeSuffixes = new SizeSuffixMap();
    private static final List sortedSizes;
    public static final int smallestSize;

    static {
        // Copies out the keys and sorts them in ascending order so the loops below can stop at the
        // first size that fits. An empty map would make get(0) throw during class initialisation.
        sortedSizes = new ArrayList(sizeSuffixes.size());
        for (int i = 0; i < sizeSuffixes.size(); i++)
            sortedSizes.add(sizeSuffixes.keyAt(i));
        Collections.sort(sortedSizes);
        smallestSize = (Integer) sortedSizes.get(0);
    }

    /**
     * Returns the suffix of the smallest size that is at least max(width, height), and falls back
     * to the largest size when none is big enough. With keys 100 and 500, a 300×200 request gets
     * the 500 suffix, and an 800×600 request gets it too.
     */
    private static String getSizeSuffix(int width, int height) {
        int maxDimension = Math.max(width, height);
        String smallestSuffix = (String) sizeSuffixes.get(((Integer) sortedSizes
                .get(sortedSizes.size() - 1)));
        for (Integer size : (List<Integer>) sortedSizes) {
            if (maxDimension <= size) {
                smallestSuffix = (String) sizeSuffixes.get(size);
                break;
            }
        }

        return smallestSuffix;
    }

    public static String getServer(Photo photo) {
        return photo.getServer();
    }

    public static String getUrlForSize(Photo photo, int width, int height) {
        String sizeSuffix = getSizeSuffix(width, height);
        return buildCachedUrl(photo, sizeSuffix);
    }

    /**
     * Looks the pair up first and builds the photo URL plus suffix plus ".jpg" only on a miss. The
     * fresh CacheKey finds entries made for other but equal Photo objects because Photo compares
     * by value.
     */
    private static String buildCachedUrl(Photo photo, String sizeSuffix) {
        CacheKey key = new CacheKey(photo, sizeSuffix);
        String url = (String) urlCache.get(key);
        if (url == null) {
            url = photo.getUrl() + sizeSuffix + ".jpg";
            urlCache.put(key, url);
        }
        return url;
    }

    /**
     * Lists the suffixes of every size that covers the request except the first, which is the one
     * getUrlForSize already chose. With keys 100, 500 and 1000, a 300-pixel request yields only
     * the 1000 suffix. A request bigger than every size yields an empty list.
     */
    private static List sizeSuffixesAtLeast(int width, int height) {
        int maxDimension = Math.max(width, height);
        List suffixes = new ArrayList();
        boolean smallestDiscarded = true;
        for (Integer size : (List<Integer>) sortedSizes)
            if (maxDimension <= size) {
                if (smallestDiscarded)
                    smallestDiscarded = false;
                else
                    suffixes.add(sizeSuffixes.get(size));
            }
        return suffixes;
    }

    public static List getUrlsForSizes(Photo photo, int width, int height) {
        List urls = new ArrayList();
        List sizeSuffixes = sizeSuffixesAtLeast(width, height);
        for (Iterator iterator = sizeSuffixes.iterator(); iterator.hasNext(); ) {
            String sizeSuffix = (String) iterator.next();
            urls.add(buildCachedUrl(photo, sizeSuffix));
        }

        return urls;
    }
}
