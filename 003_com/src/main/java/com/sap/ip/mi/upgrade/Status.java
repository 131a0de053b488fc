/*
 * Type-safe enumeration of three states; the private constructor limits instances to the
 * constants, so they compare by identity, and toString gives the constant's name.
 */
package com.sap.ip.mi.upgrade;

/**
 * The status of the upgrade of a component.
 */
public final class Status {

    private final String name;

    private Status(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final Status STATUS_ERROR = new Status("STATUS_ERROR");

    public static final Status STATUS_OK = new Status("STATUS_OK");

    public static final Status STATUS_RUNNING = new Status("STATUS_RUNNING");

}
