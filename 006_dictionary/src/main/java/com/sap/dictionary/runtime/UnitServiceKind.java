/*
 * Holds the two unit-kind strings, currency and quantity, as constants in a class that cannot be
 * instantiated.
 */
package com.sap.dictionary.runtime;

/**
 * Kind of unit a field refers to.
 */
public final class UnitServiceKind {

    public static final String CURRENCY = "currency";
    public static final String QUANTITY = "quantity";

    private UnitServiceKind() {}
}
