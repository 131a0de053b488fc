package com.sap.ip.me.api.sync;

/**
 * Exception for synchronization errors.
 */
public class SyncException extends Exception {

    /** Error type - Failure, inbound file can not be interpreted */
    public static final String RESPONSE_ANOTHER_FAILURE  = "Inbound file can not be interpreted";

    /** Error type - Failure, not authorized for synchronization */
    public static final String RESPONSE_NOT_AUTHORIZED   = "Not Authorized for synchronization";

    /** Error type - Function Module ended with failure */
    public static final String RESPONSE_FUNCTION_MODULE = "Function module failure";

    /** Transport-layer sync exception raised */
    public static final String TRANSPORT_LAYER_SYNC_EXCEPTION = "Transport-layer sync exception raised";

    /** Transport-layer (http) sync exception raised */
    public static final String TRANSPORT_LAYER_HTTP_SYNC_EXCEPTION = "Transport-layer (http) sync exception raised";

    /** Old data received, inbound data ignored */
    public static final String RECEIVED_OLD_DATA = "Received old data, ignored inbound data";

    /** Empty inbound attachment entry received  */
    public static final String RECEIVED_EMPTY_INBOUND = "Received empty inbound container file";

    /**
     * Constructor with details.
     * @param message message to describe exception or error
     */
    public SyncException(final String message) {
        super(message);
        // Fixed once at construction by exact, case-sensitive comparison with
        // RECEIVED_EMPTY_INBOUND; a null message gives false.
        emptyInboundReceived = RECEIVED_EMPTY_INBOUND.equals(message);
    }


    /**
     * Does the exception signals that old data has been received
     * @return true if inbound gateway old data id has been received.
     */
    public boolean isOldDataReceived() {
        // Evaluated on each call against getMessage(); only an exact match with RECEIVED_OLD_DATA
        // returns true, and a null message gives false.
        return RECEIVED_OLD_DATA.equals(getMessage());
    }

    private boolean emptyInboundReceived;

    /**
     * Does the exception signals that empty inbound (no data) has been received
     * @return true if inbound is empty
     */
    public boolean isEmptyInboundReceived() {
        return emptyInboundReceived;
    }
}
