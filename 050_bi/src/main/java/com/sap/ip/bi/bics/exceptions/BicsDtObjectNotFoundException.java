/*
 * Unchecked exception built from a message key, its arguments and a root cause. It hands its own
 * class to BicsBaseRuntimeException together with those three.
 */
package com.sap.ip.bi.bics.exceptions;

/**
 * Thrown by the design time service of the BI Consumer Services when the provider reports
 * that a requested design time object does not exist.
 */
public class BicsDtObjectNotFoundException extends BicsBaseRuntimeException {

	private static final long serialVersionUID = 5519472015830963214L;

	public BicsDtObjectNotFoundException(String key, Object[] objArray, Throwable rootCause) {
		super(BicsDtObjectNotFoundException.class, key, objArray, rootCause);
	}
}
