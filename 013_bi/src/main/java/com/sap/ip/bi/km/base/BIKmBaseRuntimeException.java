/*
 * Unchecked KM exception whose constructors pass their arguments straight to
 * BIBaseRuntimeException. Because it skips BIKmBaseException, the key-based forms attach no KM
 * logging category.
 */
package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

public class BIKmBaseRuntimeException extends BIBaseRuntimeException {

    private static final long serialVersionUID = 2465089750225474779L;

    // //////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    // //////////////////////////////////////////////////////////////////////////

    /**
     * @param bundleKey
     * @param parameters
     * @param cause
     */
    public BIKmBaseRuntimeException(Class classForExceptionAndLocalization, String bundleKey, Object[] parameters, Throwable cause) {
        super(classForExceptionAndLocalization, bundleKey, parameters, cause);
    }


    /**
     * @param bundleKey
     * @param cause
     */
    public BIKmBaseRuntimeException(Class classForExceptionAndLocalization, String bundleKey , Throwable cause) {
        super(classForExceptionAndLocalization, bundleKey, cause);
    }


    /**
     * @param bundleKey
     */
    public BIKmBaseRuntimeException(Class classForExceptionAndLocalization, String bundleKey) {
        super(classForExceptionAndLocalization, bundleKey);
    }


    /**
     * With no arguments the message is the fixed text "KM Error", not an empty string.
     */
    public BIKmBaseRuntimeException() {
        super("KM Error");
    }

    /**
     * @param cause
     */
    public BIKmBaseRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * @param text
     * @param throwable
     */
    public BIKmBaseRuntimeException(String text, Throwable throwable) {
        super(text, throwable);
    }


    

    /**
     * @param bundleKey
     * @param parameters
     */
    public BIKmBaseRuntimeException(Class<MetaObjectType> classForExceptionAndLocalization, String bundleKey, Object[] parameters) {
        // MetaObjectType uses this form with key "MetaObjectType.0001" and the offending km name
        // when that name is already taken. A literal null as third argument will not compile,
        // since it matches both this form and the Throwable form and neither is more specific.
        super(classForExceptionAndLocalization, bundleKey, parameters);
    }


    /**
     * @param text
     */
    public BIKmBaseRuntimeException(String text) {
        super(text);
    }
    
    

    
}
