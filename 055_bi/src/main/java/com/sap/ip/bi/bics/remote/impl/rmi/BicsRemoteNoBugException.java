/*
 * Base for non-bug exceptions, where the caller chooses per instance whether simple text applies.
 * By default the simple-text key and arguments are the constructor's own, and the details URL is
 * taken to be the last argument.
 */
package com.sap.ip.bi.bics.remote.impl.rmi;

public abstract class BicsRemoteNoBugException extends BicsRemoteException {

    /**
     * Protected so subclasses such as ApplicationCreationException can branch on it when choosing
     * a key, arguments and error type.
     */
    protected boolean supportsSimpleText;

    public BicsRemoteNoBugException(String key, Object[] arguments, Throwable cause, boolean supportsSimpleText) {
        super(key, arguments, cause);
        this.supportsSimpleText = supportsSimpleText;
    }

    public BicsRemoteNoBugException(String key, boolean supportsSimpleText) {
        super(key);
        this.supportsSimpleText = supportsSimpleText;
    }

    public BicsRemoteNoBugException(String key, Object[] arguments, boolean supportsSimpleText) {
        super(key, arguments);
        this.supportsSimpleText = supportsSimpleText;
    }

    public Object[] getSimpleTextArgs() {
        return super.getArguments();
    }

    public String getSimpleTextKey() {
        return super.getKey();
    }

    /**
     * Last argument index: three arguments give 2, and an empty argument array gives -1.
     */
    public int getSimpleTextDetailsURLArgumentPosition() {
        return this.getSimpleTextArgs().length - 1;
    }

    public boolean supportsSimpleText() {
        return this.supportsSimpleText;
    }

}
