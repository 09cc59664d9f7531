/*
 * Value key pairing a Photo with a size suffix, used to memoise built URLs. Equality and hash
 * combine both parts, so neither may be null.
 */
package com.daldara.android.photo.api;

final class CacheKey {
    private final Photo photo;
    private final String size;

    CacheKey(Photo photo, String size) {
        this.photo = photo;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey))
            return false;
        CacheKey other = (CacheKey) o;
        return photo.equals(other.photo) && size.equals(other.size);
    }

    @Override
    public int hashCode() {
        int result = photo.hashCode();
        result = 31 * result + size.hashCode();
        return result;
    }
}
