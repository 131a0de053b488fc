/*
 * Produces fixed-width fields for a monitoring alert line. Texts are cut or padded with blanks and
 * numbers are right-aligned. The time is given in UTC, and the device and user IDs are padded to
 * their field lengths.
 */
package com.sap.ip.me.ccms;

import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.UserManagerImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats the fields of a client alert line for the central monitoring:
 * fixed-length fields, texts padded with blanks, numbers right aligned.
 */
public final class CcmsFormatter {

    /** Length of the device ID field. */
    public static final int DEVICE_ID_LENGTH = 32;

    /** Length of the user ID field. */
    public static final int USER_ID_LENGTH = 12;

    public static final int ATTRIBUT_NAME_LENGTH = 40;

    public static final int ATTRIBUT_VALUE_LENGTH = 10;

    public static final int SOURCE_SYSTEM_LENGTH = 10;

    /**
     * Returns the text cut or padded with blanks to the length.
     */
    public String format(String text, int length) {
        StringBuffer sb = new StringBuffer(length);
        if (text != null) {
            // Text longer than the field is cut; for example, "ABCDEFGHIJKLMN" with length 12
            // gives "ABCDEFGHIJKL". A null text yields a field of blanks only.
            sb.append(text.length() > length ? text.substring(0, length) : text);
        }
        // Pads with trailing blanks, so "abc" with length 5 becomes "abc  ".
        while (sb.length() < length) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Returns the number right aligned in a field of the length.
     */
    public String format(int value, int length) {
        String text = Integer.toString(value);
        StringBuffer sb = new StringBuffer(length);
        // Adds as many leading blanks as the length minus the digit count; for example, 42 with
        // length 5 gives "   42". A number wider than the field is kept whole, so -123456 with
        // length 4 stays 7 characters long.
        for (int i = text.length(); i < length; i++) {
            sb.append(' ');
        }
        return sb.append(text).toString();
    }

    /**
     * Returns the current time in UTC as yyyyMMddHHmmss.
     */
    public String getUTCTime() {
        // A new formatter per call means no SimpleDateFormat is shared between threads; setting
        // UTC makes the value independent of the device's time zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    public String getDeviceID() {
        return format(ConversationIdHandler.getDeviceId(), DEVICE_ID_LENGTH);
    }

    public String getUserID() {
        // Takes the unique ID of the user logged on at call time and cuts or pads it to 12
        // characters.
        return format(UserManagerImpl.getUserManagerImplInstance().getCurrentLogonUser().getUniqueID(), USER_ID_LENGTH);
    }
}
