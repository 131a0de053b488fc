/*
 * Checked exception that passes its reason text, and an optional nested cause, unchanged to
 * MEException.
 */
package com.sap.ip.me.api.services;

public class HttpConnectionException extends MEException
{
    public HttpConnectionException(String reason)
    {
        super(reason);
    }

    public HttpConnectionException(String reason, Throwable nestedException)
    {
        super(reason, nestedException);
    }
}
