/*
 * Exception that carries the offending parameter object, available through getParameter. Its
 * message is either given by the caller or built from a localized text.
 */
package com.sap.ip.bi.km.common;

import com.sap.ip.bi.km.base.BIKmBaseException;

/**
 * Exception for inconsistent parameter.
 */
public class ParameterInconsistent extends BIKmBaseException {

    private static final long serialVersionUID = -8005923518605938301L;

    // -------------------- members --------------------

    private final Object parameter;

    // -------------------- constructors/destructor --------------------

    public ParameterInconsistent(Object parameter) {
        // The parameter must be non-null, since its class name and toString are inserted as the
        // two message arguments.
        super(KmResourceAccessor.localize("ParmetersInconsistent.0001", parameter.getClass().getName(), parameter.toString()));
        this.parameter = parameter;
    }
    
    public ParameterInconsistent(Object parameter, String text) {
        super(text);
        this.parameter = parameter;
    }
    
    // -------------------- public methods --------------------

    public Object getParameter() {
        return parameter;
    }

}
