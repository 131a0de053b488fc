/*
 * Defines the checked exception for a failed password change, identified by an integer ID that
 * indexes a private table of resource-bundle keys paired with default English texts. The
 * constructor builds the plain message from the table's default text right away.
 * getLocalizedMessage later looks up the same ID's key in the MI resource bundle and formats it
 * with the stored arguments. Any ID outside the table, and every instance made by the protected
 * constructors, is marked undefined, and callers then only ever get getMessage(). The public ID
 * constants must stay equal to the position of their pair in the table.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.text.MessageFormat;

/**
 * Defines an exception that occurs during MI password change procedure.
 */
public class ChangePasswordException extends Exception {
    /** 
     * Indicates an empty old password.
     */
    public static final int EMPTY_OLD_PASSWORD = 0;

    /** 
     * Indicates an empty new password.
     */
    public static final int EMPTY_NEW_PASSWORD = 1;

    /** 
     * Indicates that the new password differs from its confirmation.
     */
    public static final int NEW_PASSWORD_CONFIRMATION_DIFFERS = 2;

    /** 
     * Indicates that the new password does not differ from the old password.
     */
    public static final int NEW_PASSWORD_IS_EQUAL_TO_OLD_PASSWORD = 3;

    /** 
     * Indicates that the old password is wrong.
     */
    public static final int WRONG_OLD_PASSWORD = 4;

    /** 
     * Indicates an empty old local password.
     */
    public static final int EMPTY_OLD_LOCAL_PASSWORD = 5;

    /** 
     * Indicates an empty new local password.
     */
    public static final int EMPTY_NEW_LOCAL_PASSWORD = 6;

    /** 
     * Indicates that the new local password differs from its confirmation.
     */
    public static final int NEW_LOCAL_PASSWORD_CONFIRMATION_DIFFERS = 7;

    /** 
     * Indicates that the new local password does not differ from the old local password.
     */
    public static final int NEW_LOCAL_PASSWORD_IS_EQUAL_TO_OLD_LOCAL_PASSWORD = 8;

    /** 
     * Indicates that the old local password is wrong.
     */
    public static final int WRONG_OLD_LOCAL_PASSWORD = 9;

    /** 
     * Indicates an empty old synchronization password.
     */
    public static final int EMPTY_OLD_SYNC_PASSWORD = 10;

    /** 
     * Indicates an empty new synchronization password.
     */
    public static final int EMPTY_NEW_SYNC_PASSWORD = 11;

    /** 
     * Indicates that the new synchronization password differs from its confirmation.
     */
    public static final int NEW_SYNC_PASSWORD_CONFIRMATION_DIFFERS = 12;

    /** 
     * Indicates that the new synchronization password does not differ from the old
     * synchronization password.
     */
    public static final int NEW_SYNC_PASSWORD_IS_EQUAL_TO_OLD_SYNC_PASSWORD = 13;

    /** 
     * Indicates that the MI server is not reachable.
     */
    public static final int SERVER_NOT_REACHABLE = 14;

    /** 
     * Indicates a malformed URL.
     */
    public static final int MALFORMED_URL = 15;

    /** 
     * Indicates some IO problem.
     */
    public static final int IOEXCEPTION = 16;

    /** 
     * Indicates that no valid response was received.
     */
    public static final int NO_VALID_RESPONSE = 17;  

    /** 
     * Indicates that the user is unknown.
     */
    public static final int UNKNOWN_USER = 18;

    /**
     * The value used for an undefined message ID.
     */
    private static final int UNDEFINED = -1;

    /**
     * The ID of the exception message.
     */
    private final int messageId;

    /**
     * The list of message parameters.
     */
    private final Object[] arguments;

    /**
     * Creates a new instance of <code>ChangePasswordException</code>.
     * 
     * @param messageId
     *            the ID of the exception message
     */
    public ChangePasswordException(int messageId) {
        // With null arguments the default text is used exactly as stored in the table, without any
        // MessageFormat processing.
        this(messageId, null);
    }

    /**
     * Creates a new instance of <code>ChangePasswordException</code>.
     * 
     * @param messageId
     *            the ID of the exception message
     * @param arguments
     *            the list of message parameters
     */
    public ChangePasswordException(int messageId, Object[] arguments) {
        // The call to super must come first, so the default message is computed by a static helper
        // before any field is set; an out-of-range ID yields a null message.
        super(getDefaultMessage(messageId, arguments));

        // The table holds two strings per message, so the valid IDs are 0 to MESSAGES.length / 2 -
        // 1, that is 0 to 18 for the 38 entries; an ID of 19 or -3 is stored as UNDEFINED.
        if ((messageId < 0) || (messageId >= MESSAGES.length / 2)) {
            this.messageId = UNDEFINED;
        } else {
            this.messageId = messageId;
        }

        this.arguments = arguments;
    }

    /**
     * Gets the ID of the exception message.
     * 
     * @return The ID of the exception message.
     */
    public int getMessageId() {
        // Returns -1 for out-of-range IDs and for instances made by the protected constructors.
        return messageId;
    }

    /**
     * Creates the localized message of this exception.
     * 
     * @return The localized message of this exception.
     * 
     * @see Exception#getMessage()
     */
    public String getLocalizedMessage() {
        // An undefined ID has no bundle key, so the plain message is returned: null for an
        // out-of-range ID, or the text given to the String constructor.
        if (messageId == UNDEFINED) {
            return getMessage();
        }

        try {
            // The bundle is fetched again on every call and kept in a static field that all
            // instances share.
            resourceBundle = MEResourceBundleHelper.getResourceBundle();
            // The bundle key sits at the even index 2 * messageId; for example WRONG_OLD_PASSWORD
            // (4) reads index 8, "xmsg_WRONG_OLD_PASS".
            String localizedMessage = resourceBundle.getString(MESSAGES[2 * messageId]);
            if (arguments != null) {
                // Fills placeholders such as {0}; UNKNOWN_USER expects the user name as
                // arguments[0].
                localizedMessage = MessageFormat.format(localizedMessage, arguments);
            }
            return localizedMessage;
        } catch (Exception e) {
            Trace.getInstance("MI/Core").log(60, "Cannot create a localized error message.");
            Trace.getInstance("MI/Core").logException(60, e);
        }
        return getMessage();
    }

    /**
     * Creates an instance without a message.
     */
    protected ChangePasswordException() {
        // No message is passed to super, so getMessage() returns null for these instances.
        this.messageId = UNDEFINED;
        this.arguments = null;
    }

    /**
     * Constructor for subclasses which use other message IDs than this class.
     * 
     * @param msg
     *            the message of the exception
     */
    protected ChangePasswordException(String msg) {
        super(msg);
        // Subclasses with their own message text never reach the table, so getLocalizedMessage
        // returns msg unchanged.
        this.messageId = UNDEFINED;
        this.arguments = null;
    }

    /**
     * Each message takes two consecutive entries, the bundle key and then the default text, and
     * pair n belongs to the constant with value n. Adding a message means appending both strings
     * and a constant equal to the new pair index; reordering pairs would mix up the texts.
     */
    static private final String[] MESSAGES = new String[] { 
        // element [0]
        "xmsg_EMPTY_OLD_PASS",
        "The old password must not be ''null'' or empty.",
        // element [1]
        "xmsg_EMPTY_NEW_PASS",
        "The new password must not be ''null'' or empty.",
        // element [2]
        "xmsg_NEW_PASS_CON_DIF",
        "The new password differs from its confirmation.",
        // element [3]
        "xmsg_NEW_EQ_OLD_PASS",
        "The new password does not differ from the old password.",
        // element [4]
        "xmsg_WRONG_OLD_PASS",
        "The old password is wrong.",
        // element [5]
        "xmsg_EMPTY_OLD_LOC_PASS",
        "The old local password must not be ''null'' or empty.",
        // element [6]
        "xmsg_EMPTY_NEW_LOC_PASS",
        "The new local password must not be ''null'' or empty.",
        // element [7]
        "xmsg_NEW_LOC_PASS_CON_DIF",
        "The new local password differs from its confirmation.",
        // element [8]
        "xmsg_NEW_EQ_OLD_LOC_PASS",
        "The new local password does not differ from the old local password.",
        // element [9]
        "xmsg_WRONG_OLD_LOC_PASS",
        "The old local password is wrong.",
        // element [10]
        "xmsg_EMPTY_OLD_SYNC_PASS",
        "The old synchronization password must not be ''null'' or empty.",
        // element [11]
        "xmsg_EMPTY_NEW_SYNC_PASS",
        "The new synchronization password must not be ''null'' or empty.",
        // element [12]
        "xmsg_NEW_SYNC_PASS_CON_DIF",
        "The new synchronization password differs from its confirmation.",
        // element [13]
        "xmsg_NEW_EQ_OLD_SYNC_PASS",
        "The new synchronization password does not differ from the old synchronization password.",
        // element [14]
        "xmsg_SERVER_NOT_REACHABLE",
        "The MI server is currently not reachable.",
        // element [15]
        "xmsg_MALFORMED_URL",
        "Malformed URL detected. Check your synchronization settings.",
        // element [16]
        "xmsg_IO_EXCEPTION",
        "IO Exception detected. Check your synchronization settings.",
        // element [17]
        "xmsg_NO_VALID_RESPONSE",
        "No valid response received.",
        // element [18]
        "xmsg_USER_UNKNOWN",
        "User ''{0}'' is unknown.",
    };

    /**
     * Written by getLocalizedMessage and shared by every instance; it is null until the first
     * localized lookup.
     */
    private static MEResourceBundle resourceBundle;

    /**
     * Creates the default message of this exception.
     * 
     * @param messageId
     *            the ID of the exception message
     * @param arguments
     *            the list of message parameters
     * @return The default message of this exception.
     */
    private static String getDefaultMessage(int messageId, Object[] arguments) {
        // Same range check as the constructor, so undefined IDs get a null default message.
        if ((messageId < 0) || (messageId >= MESSAGES.length / 2)) {
            return null;
        }

        // The default text sits at the odd index 2 * messageId + 1; for UNKNOWN_USER (18) that is
        // index 37, "User ''{0}'' is unknown.".
        String defaultMessage = MESSAGES[2 * messageId + 1];
        if (arguments != null) {
            // MessageFormat turns the doubled quotes into single ones and replaces {0} with
            // arguments[0], so the text becomes User 'x' is unknown. for the argument x.
            defaultMessage = MessageFormat.format(defaultMessage, arguments);
        }
        return defaultMessage;
    }
}
