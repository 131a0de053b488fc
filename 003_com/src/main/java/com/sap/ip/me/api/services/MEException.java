/*
 * Checked exception that keeps its reason text and an optional nested cause in its own fields,
 * readable through the getters.
 */
package com.sap.ip.me.api.services;

public class MEException extends Exception
{
    private String reason;
    private Throwable nestedException;

    public MEException(String reason)
    {
        this(reason, null);
    }

    public MEException(String reason, Throwable nestedException)
    {
        // The nested cause is kept only in the field, so getCause() does not return it.
        super(reason);
        this.reason = reason;
        this.nestedException = nestedException;
    }

    public String getReason() { return reason; }
    public Throwable getNestedException() { return nestedException; }
}
