package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.Localization;

/**
 * This exception stands for internal errors.
 */
public class BicsRemoteBugException extends BicsRemoteException {

    /**
     * component name passed as first argument of the general error message
     */
    private static final String CSN_COMPONENT = "BW-BEX-ET-XC";
    /**
     * Index 1 ("url") is the slot that getSimpleTextDetailsURLArgumentPosition reports; keep the
     * two in step if the array changes.
     */
    private static final String[] DEFAULT_ARGS = {CSN_COMPONENT, "url"};
    
    public BicsRemoteBugException(String key, Object[] arguments, Throwable cause) {
        super(key, arguments, cause);
    }
    
    /**
     * Convenience constructor using a pre-defined general error message 
     * @param cause
     */
    public BicsRemoteBugException(Throwable cause) {
        super(Localization._GENERAL_ERROR, DEFAULT_ARGS, cause);
    }

    
    
    /**
     * Every instance reports the same category and supports simple text, even one built with its
     * own key and arguments through the first constructor.
     */
    public String getErrorType() {
        return "SERIOUS_BUG";
    }

    public Object[] getSimpleTextArgs() {
        return DEFAULT_ARGS;
    }

    /**
     * The simple text is always the general error message, whatever key the exception was built
     * with.
     */
    public String getSimpleTextKey() {
        return Localization._GENERAL_ERROR;
    }

    public int getSimpleTextDetailsURLArgumentPosition() {
        // the details URL is the second entry of the DEFAULT_ARGS array
        return 1;
    }

    public boolean supportsSimpleText() {
        return true;
    }


}
