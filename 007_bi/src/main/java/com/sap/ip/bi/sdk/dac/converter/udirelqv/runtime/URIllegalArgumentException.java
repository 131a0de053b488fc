/*
 * Unchecked exception for rejected arguments, for example a null statement; both constructors hand
 * the message, and optionally a BIResourceException cause, straight to BIBaseRuntimeException.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.sdk.exception.BIResourceException;

/**
 * Runtime exception thrown when an illegal argument is passed.
 */
public class URIllegalArgumentException extends BIBaseRuntimeException {

	private static final long serialVersionUID = 6164963792830278242L;

    public URIllegalArgumentException(String comment) {
        super(comment);
    }

    public URIllegalArgumentException(String comment, BIResourceException cause) {
        super(comment, cause);
    }

}
