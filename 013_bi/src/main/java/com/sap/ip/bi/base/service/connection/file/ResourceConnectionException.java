/*
 * Signals failures of resource connections as a ConnectionException, built from a class used for
 * localization, a message key, optional message arguments and an optional root cause.
 */
package com.sap.ip.bi.base.service.connection.file;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;

public class ResourceConnectionException extends ConnectionException
{

    private static final long serialVersionUID = 7184443227646263687L;


    /**
     * Each constructor passes its arguments unchanged to the matching ConnectionException
     * constructor; callers in this package pass LocalizationKeys.class with one of its keys.
     */
    public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key, Object[] arguments,
            Throwable rootCause)
    {
        super(classForExceptionAndLocalization, key, arguments, rootCause);
    }

    public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key, Object[] arguments)
    {
        super(classForExceptionAndLocalization, key, arguments);
    }

    public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key, Throwable rootCause)
    {
        super(classForExceptionAndLocalization, key, rootCause);
    }

    public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key)
    {
        super(classForExceptionAndLocalization, key);
    }
}
