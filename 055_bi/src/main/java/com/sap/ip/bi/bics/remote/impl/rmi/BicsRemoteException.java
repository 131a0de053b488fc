package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.bics.remote.Localization;

/**
 * Base class of the BICS Remote exceptions whose messages are taken from
 * {@link Localization}.
 */
public abstract class BicsRemoteException extends BIBaseException {

    /**
     * All keys of the subclasses are resolved against Localization, so each key passed in must
     * exist there.
     */
    public BicsRemoteException(String key, Object[] arguments, Throwable cause) {
        super(Localization.class, key, arguments, cause);
    }

    public BicsRemoteException(String key, Object[] arguments) {
        super(Localization.class, key, arguments);
    }

    public BicsRemoteException(String key) {
        super(Localization.class, key);
    }

    /**
     * @return whether the simple text key and arguments are to be used for
     * the message
     */
    public abstract boolean supportsSimpleText();

    /**
     * @return key of the resource bundle entry that keeps the message for
     * displaying simple error message methods
     */
    public abstract String getSimpleTextKey();

    /**
     * Arguments for the simple text key; the index from getSimpleTextDetailsURLArgumentPosition
     * must fall inside this array.
     */
    public abstract Object[] getSimpleTextArgs();

    /**
     * @return argument position for replacement with error ticket details
     * location
     */
    public abstract int getSimpleTextDetailsURLArgumentPosition();

    /**
     * Category string; the subclasses return "SERIOUS_BUG", "CONFIG_PROBLEM" or
     * "CONTEXT_DISRUPTED".
     */
    public abstract String getErrorType();

}
