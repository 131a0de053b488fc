/*
 * Type-safe constant for transaction kinds; the private constructor limits it to WRITE, so
 * instances compare by identity.
 */
package com.sap.ip.me.api.persist.core;

/**
 * The type of a transaction.
 */
public final class TransactionType {

    private final String name;

    private TransactionType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final TransactionType WRITE = new TransactionType("WRITE");

}
