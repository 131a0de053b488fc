/*
 * Unchecked exception carrying a cause; createOrPassOn returns an existing instance as it is,
 * rethrows ObjectTable._PowerOff instead of wrapping it, and wraps any other throwable.
 */
package com.sap.ip.me.persist.fileio.spi;

public final class ConsistencyViolationException extends RuntimeException {
    
    Throwable cause;
    
    ConsistencyViolationException(final Throwable causeArg) {
        cause = causeArg;
    }
    
    public Throwable getCause() { return cause; }
    
    static ConsistencyViolationException createOrPassOn(final Throwable t) {
        if(t instanceof ConsistencyViolationException) {
            return (ConsistencyViolationException) t;
        } else if(t instanceof ObjectTable._PowerOff) {
            throw (ObjectTable._PowerOff) t;
        }
        return new ConsistencyViolationException(t);
    }
}
