/*
 * Adds a card name to the total and free byte counts kept by MemoryInfo; the name is fixed at
 * construction.
 */
package com.sap.ip.me.services.os;

/**
 * Name, total and free bytes of a storage card, as the native library of
 * the storage agent reports them.
 */
public class StorageCardInfo extends MemoryInfo {

    private final String cardName;

    public StorageCardInfo(String cardName, long totalMemoryStorage, long freeMemoryStorage) {
        super(totalMemoryStorage, freeMemoryStorage);
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }
}
