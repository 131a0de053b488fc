package com.sap.ip.me.api.smartsync;

/**
 * Delta requests describe the logic processed at the server during its 1-way delta generation.
 * See the class SyncBoDeltaRequest for reference on how to create or modify a delta request by using this type
 *
 * NO_REQUEST states that no delta request shall be created and the default hashmap of the given
 * descriptor is used for delta processing.
 *
 * REQUEST requests a new delta datastructure that must be unique within the server.
 *
 * DIRECT_REQUEST fires the request immediately and is an order to process and commit changes.
 */

public class SyncBoDeltaRequestType {

    /**
     * The constructor is private, so these four are the only instances and can be compared with
     * ==.
     */
    public static SyncBoDeltaRequestType NO_REQUEST = new SyncBoDeltaRequestType("NO_REQUEST");
    public static SyncBoDeltaRequestType REQUEST = new SyncBoDeltaRequestType("REQUEST");
    public static SyncBoDeltaRequestType DIRECT_REQUEST = new SyncBoDeltaRequestType("DIRECT_REQUEST");
    public static SyncBoDeltaRequestType DEFAULT = new SyncBoDeltaRequestType("DEFAULT");

    private final String stringRepresentation;

    private SyncBoDeltaRequestType(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    /**
     * Returns the name given at construction, e.g. "DIRECT_REQUEST".
     */
    public String toString() {
        return stringRepresentation;
    }

}
