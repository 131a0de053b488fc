/*
 * Unchecked exception built from a message key, its arguments and a root cause. It passes its own
 * class to BicsBaseRuntimeException along with them.
 */
package com.sap.ip.bi.bics.exceptions;

/**
 * Thrown by the design time service of the BI Consumer Services when the provider reports
 * that a requested design time object may not be accessed by the user.
 */
public class BicsDtNotAuthorizedException extends BicsBaseRuntimeException {

	private static final long serialVersionUID = 2208461937405117363L;

	public BicsDtNotAuthorizedException(String key, Object[] objArray, Throwable rootCause) {
		super(BicsDtNotAuthorizedException.class, key, objArray, rootCause);
	}
}
