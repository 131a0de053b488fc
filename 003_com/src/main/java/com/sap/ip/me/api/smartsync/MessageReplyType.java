package com.sap.ip.me.api.smartsync;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Encapsulates the various types of {@link MessageReply}s: <code>SUCCESS</code>,
 * <code>ERROR</code>, <code>RESET_SUCCESS</code>, <code>RESET_FAILURE</code>,
 * <code>SYNC_BEGIN</code> and <code>SYNC_END</code>
 */
public final class MessageReplyType
    implements Serializable {

    private final String typeAsString;
    private static final String _SUCCESS = "success";
    private static final String _ERROR = "error";
    private static final String _TECHNICAL = "technical";
    private static final String _CONFLICT = "conflict";
    private static final String _DISABLED = "disabled";
    private static final String _PARTIAL = "partial";
    private static final String _RESETSUCCESS = "resetSuccess";
    private static final String _RESETFAILURE = "resetFailure";
    /**
     * Matching is case-sensitive. These two codes are upper case with an underscore, unlike the
     * others, so "sync_begin" maps to null.
     */
    private static final String _SYNCBEGIN = "SYNC_BEGIN";
    private static final String _SYNCEND = "SYNC_END";

    /** The special message reply which is issued after all messages with correct status are sent */
    public static MessageReplyType SUCCESS = new MessageReplyType(_SUCCESS);
    /** The specialized message reply which is issued after all messages with failed status are sent */
    public static MessageReplyType ERROR = new MessageReplyType(_ERROR);
    /**
     * The special message reply which is issued after the reset message status is successful.
     * If the reset type is successful, all other messages will be automatically successful except
     * those which are send in the meantime.
     */
    public static MessageReplyType RESET_SUCCESS = new MessageReplyType(_RESETSUCCESS);
    /**
     * The special message reply which is issued after the reset message status is failed.
     * If the reset type is failed, all other messages will be automatically failed.
     */
    public static MessageReplyType RESET_FAILURE = new MessageReplyType(_RESETFAILURE);
    /** The beginning message reply which is issued after the initial reset message is sent. */
    public static MessageReplyType SYNC_BEGIN = new MessageReplyType(_SYNCBEGIN);
    /** The ending message reply which is issued after the last message in the batch is executed. */
    public static MessageReplyType SYNC_END = new MessageReplyType(_SYNCEND);

    /**
     * The class is Serializable; readResolve maps a deserialized instance back to the
     * matching constant above, so it is == to that constant.
     */
    private MessageReplyType(String aTypeAsString) {
        typeAsString = aTypeAsString;
    }

    private Object readResolve() throws ObjectStreamException {
        MessageReplyType resolved = typeAsString == null ? null : forString(typeAsString);
        return resolved != null ? resolved : this;
    }

    /**
     * Retrieves the static constant represented by the given String.
     * The types "error", "technical", "disabled", "partial" and "conflict" all map to <code>ERROR</code>.
     * @param typeString The String-based representation of the message reply type.
     * @return The corresponding constant, or <code>null</code> if no constant could be found
     * matching the given String.
     */
    public static MessageReplyType forString(String typeString) {
        // The argument is the receiver of equals here, so a null typeString throws
        // NullPointerException instead of returning null.
        if (typeString.equals(_SUCCESS)) {
            return SUCCESS;
        } else if (typeString.equals(_ERROR) || typeString.equals(_TECHNICAL) || typeString.equals(_DISABLED) || typeString.equals(_PARTIAL) || typeString.equals(_CONFLICT)) {
            return ERROR;
        } else if (typeString.equals(_RESETSUCCESS)) {
            return RESET_SUCCESS;
        } else if (typeString.equals(_RESETFAILURE)) {
            return RESET_FAILURE;
        } else if (typeString.equals(_SYNCBEGIN)) {
            return SYNC_BEGIN;
        } else if (typeString.equals(_SYNCEND)) {
            return SYNC_END;
        } else {
            return null;
        }
    }

    /**
     * Returns the message reply type as string.
     * @return The message reply type in the string representation
     */
    public String toString() {
        return typeAsString;
    }

}
