package com.sap.ip.bi.base.exception;

/**
 * Nestable exceptions (exceptions that wrap other exceptions) implement this interface.
 * Please extend <tt>BIBaseRuntimeException</tt> or <tt>BIBaseException</tt>
 * for runtime or checked exceptions, respectively.
 */
public interface INestableException {
    /**
     * If this exception is a wrapper for another exception object, return this wrapped exception;
     * otherwise return <code>null</code> if there is no nested exception.
     * @return Throwable the root cause
     */
    public Throwable getCause() ;
}
