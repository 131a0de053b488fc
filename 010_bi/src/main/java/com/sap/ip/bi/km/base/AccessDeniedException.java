/*
 * Subtype of BIKmBaseException that adds no state or behaviour of its own. Each of its seven
 * constructors forwards its arguments unchanged, so callers can catch this case apart from other
 * failures of the package.
 */
package com.sap.ip.bi.km.base;

public class AccessDeniedException extends BIKmBaseException {

    public AccessDeniedException(String text) {
        super(text);
    }

    /**
     * The key-based forms reach superclass constructors that attach the shared "KM" category; the
     * text and cause forms at the bottom do not.
     */
    public AccessDeniedException(Class classForExceptionAndLocalization, String key, Object[] arguments, Throwable cause) {
        super(classForExceptionAndLocalization, key, arguments, cause);
    }

    public AccessDeniedException(Class classForExceptionAndLocalization, String key, Object[] arguments) {
        super(classForExceptionAndLocalization, key, arguments);
    }

    public AccessDeniedException(Class classForExceptionAndLocalization, String key, Throwable cause) {
        super(classForExceptionAndLocalization, key, cause);
    }

    public AccessDeniedException(Class classForExceptionAndLocalization, String key) {
        super(classForExceptionAndLocalization, key);
    }

    public AccessDeniedException(String text, Throwable cause) {
        super(text, cause);
    }

    public AccessDeniedException(Throwable cause) {
        super(cause);
    }

}
