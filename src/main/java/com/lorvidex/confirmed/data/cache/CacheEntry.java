package com.lorvidex.confirmed.data.cache;

public class CacheEntry<T> implements CachedValue<T>, com.lorvidex.confirmed.data.holder.ValueHolder<T> {
    private long maxAge;
    private long storedAt;
    private boolean invalidated;
    private final T value;
    private boolean pinned;

    /**
     * Timing and invalidation come from other, but pinned is set from other's usability, not its
     * pinned flag. So an expired or pinned source that is not invalidated gives a pinned copy.
     */
    public CacheEntry(T value, CacheEntry<?> other) {
        this.value = value;
        pinned = other.isUsable();
        storedAt = other.getStoredAt();
        maxAge = other.getMaxAge();
        invalidated = other.invalidated;
    }

    public CacheEntry(T value, long storedAt, long ttl, boolean invalidated) {
        this.value = value;
        maxAge = ttl;
        this.storedAt = storedAt;
        this.invalidated = invalidated;
    }

    public CacheEntry(T value, boolean invalidated) {
        // With storedAt and maxAge both 0 the entry is expired at once, so it is usable unless
        // invalidated.
        this(value, 0, 0, invalidated);
    }

    /**
     * Copy constructor
     *
     * @param cacheEntry value to copy
     */
    public CacheEntry(CacheEntry<T> cacheEntry) {
        this(cacheEntry.getValue(), cacheEntry);
    }

    @Override
    public T getValue() {
        return value;
    }

    public boolean isExpired() {
        // maxAge is in seconds and storedAt in milliseconds; e.g. storedAt 1000 with maxAge 60
        // expires once the clock passes 61000.
        return storedAt + maxAge * 1000 < System.currentTimeMillis();
    }

    /**
     * Is entry not invalidated and either pinned or expired
     *
     * @return true if entry is not invalidated and either pinned or expired
     */
    public boolean isUsable() {
        return !invalidated && (pinned || isExpired());
    }

    /**
     * Set entry as pinned
     *
     * @param pinned set entry as pinned
     */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * Set entry as invalidated
     *
     * @param invalidated set entry as invalidated
     */
    public void setInvalidated(boolean invalidated) {
        this.invalidated = invalidated;
    }

    public long getStoredAt() {
        return storedAt;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setStoredAt(long storedAt) {
        this.storedAt = storedAt;
    }

    public boolean isInvalidated() {
        return invalidated;
    }
}
