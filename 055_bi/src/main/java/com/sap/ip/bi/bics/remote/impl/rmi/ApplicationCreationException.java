/*
 * Wraps an application-creation failure together with the connection context it happened in, so
 * callers can read that context back. The simple-text flag from the base class picks one of two
 * outcomes. When it is set, the exception reports CONFIG_PROBLEM with the fixed
 * system-configuration key and a single "url" argument. When it is not set, it reports
 * CONTEXT_DISRUPTED and passes through the key and arguments given to the constructor.
 */
package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

public class ApplicationCreationException extends BicsRemoteNoBugException {
    private final IConnectionContext cc;

    public ApplicationCreationException(IConnectionContext cc, String key,
                    Object[] arguments, Throwable cause,
                    boolean supportsSimpleText) {
        super(key, arguments, cause, supportsSimpleText);
        this.cc = cc;
    }
    
    public ApplicationCreationException(IConnectionContext cc, String key,
                    Object[] arguments, boolean supportsSimpleText) {
        super(key, arguments, supportsSimpleText);
        this.cc = cc;
    }
    
    public ApplicationCreationException(IConnectionContext cc, String key,
                    boolean supportsSimpleText) {
        super(key, supportsSimpleText);
        this.cc = cc;
    }

    public IConnectionContext getConnectionContext() {
        return this.cc;
    }

    public String getErrorType() {
        if (supportsSimpleText) return "CONFIG_PROBLEM";
        else return "CONTEXT_DISRUPTED";
    }

    public Object[] getSimpleTextArgs() {
        // "url" is the only entry, at index 0, which is where the inherited details-URL position
        // points (length 1 minus 1).
        if (supportsSimpleText) return new String[] {"url"};
        return super.getArguments();
    }

    public String getSimpleTextKey() {
        if (supportsSimpleText) return Localization._SYSTEM_CONF_ERR;
        return super.getKey();
    }
}
