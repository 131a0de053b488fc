/*
 * Secure-storage exception that carries a numeric message id and optional MessageFormat arguments.
 * MESSAGES holds pairs of resource key and English default, so id i maps to key MESSAGES[2i] and
 * default text MESSAGES[2i+1]. The constructors store the English text as the base message.
 * getLocalizedMessage looks the key up in the resource bundle and falls back to that base message
 * on any failure. Ids outside the table, and exceptions built from a plain string, become
 * UNDEFINED.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEException;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.text.MessageFormat;

public class SecureStorageException extends MEException {


    // IDs of the given error messages
    public static final int EMPTY_DEVICE_ID = 0;
    public static final int NO_USER_LOGGED = 1;
    public static final int INCONSISTENCY_DETECTED = 2;
    public static final int KEYSTORE_TAMPERED = 3;
    public static final int NO_SYM_KEY = 4;
    /**
     * Each id is the index of a pair in MESSAGES, so a new id needs its key and default text
     * appended in the same position.
     */
    public static final int INIT_INCOMPLETE = 5;


    // Java resource bundle containing the error mesages
    private static MEResourceBundle resourceBundle;
    /**
     * Marks an out-of-range id or a string-built exception; getLocalizedMessage then returns
     * getMessage() unchanged.
     */
    private static final int UNDEFINED = -1;
    // serialized members
    private final int messageId;
    /**
     * May be null; getMessageParameters hides that by returning an empty array.
     */
    private final Object[] arguments;

    public SecureStorageException(int messageId) {
        this(messageId, null);
    }

    public SecureStorageException(int messageId, Object[] arguments) {
        this(messageId, arguments, null);
    }

    public SecureStorageException(int messageId, Object[] arguments, Throwable nestedException) {
        // The default text is computed inside the super call because super must come first; an
        // out-of-range id gives a null base message.
        super(getDefaultMessage(messageId, arguments), nestedException);

        // MESSAGES has 12 entries, so valid ids are 0 to 5; id 6 or -1 is stored as UNDEFINED.
        if ((messageId < 0) || (messageId >= MESSAGES.length / 2)) {

            this.messageId = UNDEFINED;
        } else {

            this.messageId = messageId;
        }

        this.arguments = arguments;
    }


    public SecureStorageException(String message) {

        super(message);
        this.messageId = UNDEFINED;
        this.arguments = null;
    }


    public String getMessage() {
        return super.getMessage();
    }

    public String getLocalizedMessage() {
        if (messageId == UNDEFINED) {
            return getMessage();
        }
        try {

            // Fetched again on every call and kept in the static field.
            resourceBundle = MEResourceBundleHelper.getResourceBundle();
            // Example: messageId 3 reads key MESSAGES[6], "xmsg_KEYSTORE_TAMPERED", and the
            // arguments are then merged in with MessageFormat.
            String localizedMessage = resourceBundle.getString(MESSAGES[2 * messageId]);
            if (arguments != null) {
                localizedMessage = MessageFormat.format(localizedMessage, arguments);
            }
            return localizedMessage;
        } catch (Exception e) {
            Trace.getInstance("MI/API/User").log(60, "Cannot create a localized error message.");
            Trace.getInstance("MI/API/User").logException(60, e);
            return getMessage();
        }
    }

    /**
     * Returns the "messageID" of the message.
     *
     * @return the message ID of the message.
     */
    public int getMessageId() {
        return messageId;
    }

    /**
     * Returns the "messageParameters" of the message.
     *
     * @return the message parameters of the message.
     */
    public Object[] getMessageParameters() {
        if (arguments == null) {
            return new Object[0];
        } else {
            return arguments;
        }
    }

    // the default error messages
    private static final String[] MESSAGES = {
            "xmsg_EMPTY_DEVICE_ID",
            "Synchronization must happen before new user creation.",

            "xmsg_NO_USER_LOGGED",
            "An existing user must be logged on before new user creation",

            "xmsg_INCONSISTENCY_DETECTED",
            "Secure storage can be activated only if the number of users stored is 0 or 1",

            "xmsg_KEYSTORE_TAMPERED",
            "Problem while openening the keystore",

            "xmsg_NO_SYM_KEY",
            "The symmetric key in unreachable.",
            
            "xmsg_INIT_INCOMPLETE",
            "User's initialization is incomplete."

    };

    /**
     * Returns the default message in English (no Localization).
     */
    private static String getDefaultMessage(int messageId, Object[] arguments) {

        if ((messageId < 0) || (messageId >= MESSAGES.length / 2)) {
            return null;
        } else {
            // Example: id 1 picks MESSAGES[3], the English text that pairs with key
            // "xmsg_NO_USER_LOGGED".
            String defaultMessage = MESSAGES[2 * messageId + 1];
            if (arguments != null) {
                defaultMessage = MessageFormat.format(defaultMessage, arguments);
            }
            return defaultMessage;

        }
    }


}
