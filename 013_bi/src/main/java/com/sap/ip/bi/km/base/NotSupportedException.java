/*
 * Signals an unsupported operation in KM code. Every constructor forwards unchanged to
 * BIKmBaseException, so the bundle-key forms are logged under the shared KM category and the text
 * forms are not.
 */
package com.sap.ip.bi.km.base;

public class NotSupportedException extends BIKmBaseException {

    // //////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    // //////////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 6447350029279923787L;

    public NotSupportedException() {
        // Resolves to BIKmBaseException(), which passes an empty text rather than null.
        super();
        
    }

    /**
     * @param text
     */
    public NotSupportedException(String text) {
        super(text);
    }

    /**
     * @param text
     * @param throwable
     */
    public NotSupportedException(String text, Throwable throwable) {
        super(text, throwable);
    }

    /**
     * @param throwable
     */
    public NotSupportedException(Throwable throwable) {
        super(throwable);
    }

    /**
     * @param bundleKey
     */
    public NotSupportedException(Class classForExceptionAndLocalization, String bundleKey) {
        super(classForExceptionAndLocalization, bundleKey);
    }

    /**
     * @param bundleKey
     * @param cause
     */
    public NotSupportedException(Class classForExceptionAndLocalization, String bundleKey, Throwable cause) {
        super(classForExceptionAndLocalization, bundleKey, cause);
    }

    /**
     * @param bundleKey
     * @param parameters
     */
    public NotSupportedException(Class<NotSupportedException> classForExceptionAndLocalization, String bundleKey, Object[] parameters) {
        // The typed Class parameter accepts NotSupportedException.class without a warning; a raw
        // Class compiles with an unchecked warning. A literal null for parameters is ambiguous
        // with the Throwable form and will not compile.
        super(classForExceptionAndLocalization, bundleKey, parameters);
    }

    /**
     * @param bundleKey
     * @param parameters
     * @param cause
     */
    public NotSupportedException(Class classForExceptionAndLocalization, String bundleKey, Object[] parameters, Throwable cause) {
        // Both parameters and cause are kept, so the localized message can use the parameters
        // while the stack trace still holds the cause.
        super(classForExceptionAndLocalization, bundleKey, parameters, cause);
    }


   
}
