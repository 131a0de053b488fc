/*
 * Unchecked exception for the relational query-view layer, built from a message key with optional
 * message arguments and a root cause. Each keyed constructor passes its own class to the base
 * constructor together with the key; the cause-only constructor passes just the cause.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class BicsResourceRelRuntimeException extends BicsBaseRuntimeException {
	private static final long serialVersionUID = -2413558446973890044L;

	public BicsResourceRelRuntimeException(String messageKey) {
		super(BicsResourceRelRuntimeException.class, messageKey);
	}

    public BicsResourceRelRuntimeException(String messageKey, Object[] arguments) {
        super(BicsResourceRelRuntimeException.class, messageKey, arguments);
    }
    
    public BicsResourceRelRuntimeException(String messageKey, Object[] arguments, Throwable rootCause) {
        super(BicsResourceRelRuntimeException.class, messageKey, arguments, rootCause);
    }
    
    public BicsResourceRelRuntimeException(String messageKey, Throwable rootCause) {
        super(BicsResourceRelRuntimeException.class, messageKey, rootCause);
    }
    
    public BicsResourceRelRuntimeException(Throwable rootCause) {
        super(rootCause);
    }
}
