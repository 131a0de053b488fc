package com.sap.ip.me.api.smartsync;

/**
 * Encapsulates the various global reset processings.
 */
public final class GlobalResetProcessing {

    /**
     * Returned by toString. forString maps the same text back to the constant, e.g. "RESET" to
     * RESET.
     */
    private final String stringRepresentation;

    private static final String STRING_NO_RESET = "NO_RESET";

    private static final String STRING_RESET = "RESET";

    private static final String STRING_DELETE_OUT_DELTA_AND_RESET = "DELETE_OUT_DELTA_AND_RESET";

    private static final String STRING_DEFAULT = "DEFAULT";

    /** The outbound message is sent to the backend side as reset initial message only after entire new pull is successfully completed */
    public static GlobalResetProcessing NO_RESET = new GlobalResetProcessing(STRING_NO_RESET);

    /** First all pending outbound deltas from the mobile side are sent, then the reset initial outbound message */
    public static GlobalResetProcessing RESET = new GlobalResetProcessing(STRING_RESET);

    /** First all pending outbound deltas from the mobile side are deleted, then the entire new pull with new reset initial test outbound message is issued */
    public static GlobalResetProcessing DELETE_OUT_DELTA_AND_RESET = new GlobalResetProcessing(STRING_DELETE_OUT_DELTA_AND_RESET);

    /** Outbound deltas from the mobile side are not deleted, but marked as saved for outbound message, and their credentials are transfered to the reset initial outbound message from the backend side */
    public static GlobalResetProcessing DEFAULT = new GlobalResetProcessing(STRING_DEFAULT);

    /**
     * The constructor is private, so the four constants are the only instances and can be compared
     * with ==.
     */
    private GlobalResetProcessing(String aStringRepresentation) {
        stringRepresentation = aStringRepresentation;
    }

    /**
     * Retrieves the static constant represented by the given String.
     * @param value The String-based representation of the reset processing.
     * @return The corresponding constant, or <code>null</code> if no constant could be found
     * matching the given String.
     */
    public static GlobalResetProcessing forString(String value) {
        // Matching is exact and case-sensitive. Null or an unknown string returns null rather than
        // throwing, so callers must check the result.
        if (STRING_DEFAULT.equals(value)) {
            return DEFAULT;
        } else if (STRING_RESET.equals(value)) {
            return RESET;
        } else if (STRING_DELETE_OUT_DELTA_AND_RESET.equals(value)) {
            return DELETE_OUT_DELTA_AND_RESET;
        } else if (STRING_NO_RESET.equals(value)) {
            return NO_RESET;
        }
        return null;
    }

    /**
     * Returns a String representation of this object.
     * @return A String representation, like "DEFAULT", "RESET", ...
     */
    public String toString() {
        return stringRepresentation;
    }
}
