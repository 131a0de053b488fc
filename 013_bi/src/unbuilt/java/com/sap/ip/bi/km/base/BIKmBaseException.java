/*
 * Unchecked base for KM exceptions. Each bundle-key constructor adds the one static KM logging
 * category before delegating to BIBaseRuntimeException, while plain-text and cause-only
 * constructors delegate without it.
 */
package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;

public class BIKmBaseException extends BIBaseRuntimeException {

    private static final long serialVersionUID = 4723437894184634890L;

    /**
     * Built once when the class loads and shared by all instances and subclasses. Its name
     * combines the base application BI category with "KM".
     */
    private static com.sap.ip.bi.base.service.logging.CategoryName CATEGORY = CategoryName.create(CategoryName.CATEGORY_BASE_APPLICATION_BI, "KM");


    /**
     * Passes an empty string as text, so subclasses calling super() get "" rather than null.
     */
    public BIKmBaseException() {
        super("");
        
    }

    public BIKmBaseException(String text) {
        super(text);
    }
    

    public BIKmBaseException(String text, Throwable throwable) {
        super(text, throwable);
    }


    public BIKmBaseException(Throwable throwable) {
        super(throwable);
    }
    
    
    
    public BIKmBaseException(Class classForExceptionAndLocalization, String bundleKey) {
        super(classForExceptionAndLocalization, bundleKey, CATEGORY);
    }

    public BIKmBaseException(Class classForExceptionAndLocalization, String bundleKey, Object[] parameters) {
        super(classForExceptionAndLocalization, bundleKey, parameters, CATEGORY);
    }

    public BIKmBaseException(Class classForExceptionAndLocalization, String bundleKey, Throwable cause) {
        super(classForExceptionAndLocalization, bundleKey, cause, CATEGORY);
    }

    public BIKmBaseException(Class classForExceptionAndLocalization, String bundleKey, Object[] parameters,
        Throwable cause) {
        super(classForExceptionAndLocalization, bundleKey, parameters, cause, CATEGORY);
    }




}
