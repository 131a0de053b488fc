package com.sap.ip.me.xmlParser;

import java.text.MessageFormat;

/**
 * Signals an exception while parsing. Note that I18N is not usually
 * needed for this message as it is only for unusual error situations
 * which can normally not be resolved by the user and where he has to
 * contact support or has to fix the system with the non-technical
 * expert.
 */
public class MIParseException extends RuntimeException {

    /**
     * The message is msgClear with its {n} placeholders filled from args by MessageFormat; only
     * this text and the cause reach the superclass.
     */
    public MIParseException(String msgCode, Object[] args, String msgClear, Throwable cause) {
        super(MessageFormat.format(msgClear, args), cause);
    }
}
