/*
 * An immutable holder of two long values, total and free storage in bytes. Both are set once in
 * the constructor and only read afterwards.
 */
package com.sap.ip.me.services.os;

/**
 * Total and free bytes of the system storage, as the native library of the
 * storage agent reports them.
 */
public class MemoryInfo {

    private final long totalMemoryStorage;

    private final long freeMemoryStorage;

    public MemoryInfo(long totalMemoryStorage, long freeMemoryStorage) {
        this.totalMemoryStorage = totalMemoryStorage;
        this.freeMemoryStorage = freeMemoryStorage;
    }

    public long getTotalMemoryStorage() {
        return totalMemoryStorage;
    }

    public long getFreeMemoryStorage() {
        return freeMemoryStorage;
    }
}
