/*
 * A SmartSyncException whose message is either given directly or built by MessageFormat from a
 * pattern and arguments.
 */
package com.sap.ip.me.api.smartsync;

import java.text.MessageFormat;

/**
 * Thrown if a SyncBo, row or field may not be changed in the current state.
 */
public class ModificationNotAllowedException extends SmartSyncException {

    public ModificationNotAllowedException(String message) {
        super(message);
    }

    /**
     * The message is a {@link MessageFormat} pattern filled with the
     * arguments.
     */
    public ModificationNotAllowedException(String message, Object[] arguments) {
        // For example, "Field {0} locked" with {"NAME"} gives "Field NAME locked"; a single quote
        // in the pattern must be doubled to show.
        super(MessageFormat.format(message, arguments));
    }
}
