/*
 * Signals that access was refused. It mirrors every BIKmBaseException constructor one to one, so
 * keyed messages get the KM category and plain texts do not.
 */
package com.sap.ip.bi.km.base;

public class AccessDeniedException extends BIKmBaseException {

    // //////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    // //////////////////////////////////////////////////////////////////////////

    public AccessDeniedException(String text) {
        super(text);
    }

    /**
     * Ends in an empty message text, through BIKmBaseException().
     */
    public AccessDeniedException() {
        super();
    }

    public AccessDeniedException(Class classForExceptionAndLocalization, String bundleKey, Object[] parameters,
        Throwable cause) {
        super(classForExceptionAndLocalization, bundleKey, parameters, cause);
    }

    /**
     * Both this form and the Throwable form take a raw Class, so a literal null third argument
     * does not compile. Cast it to Object[] or Throwable.
     */
    public AccessDeniedException(Class classForExceptionAndLocalization, String bundleKey, Object[] parameters) {
        super(classForExceptionAndLocalization, bundleKey, parameters);
    }

    public AccessDeniedException(Class classForExceptionAndLocalization, String bundleKey, Throwable cause) {
        super(classForExceptionAndLocalization, bundleKey, cause);
    }

    public AccessDeniedException(Class classForExceptionAndLocalization, String bundleKey) {
        super(classForExceptionAndLocalization, bundleKey);
    }

    public AccessDeniedException(String text, Throwable throwable) {
        super(text, throwable);
    }

    public AccessDeniedException(Throwable throwable) {
        super(throwable);
    }
}
