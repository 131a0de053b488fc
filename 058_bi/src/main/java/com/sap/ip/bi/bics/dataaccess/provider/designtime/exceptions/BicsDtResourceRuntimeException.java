/*
 * Base runtime exception for designtime resource errors; it forwards a message key and its
 * arguments to BicsBaseRuntimeException.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime.exceptions;

import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class BicsDtResourceRuntimeException extends BicsBaseRuntimeException {
    private static final long serialVersionUID = -7649665898721975315L;

    public BicsDtResourceRuntimeException(final String i18n, final Object... args) {
	// This class, not the actual subclass, is always passed as the first argument, even when a
	// subclass is constructed.
	super(BicsDtResourceRuntimeException.class, i18n, args);
    }
}
