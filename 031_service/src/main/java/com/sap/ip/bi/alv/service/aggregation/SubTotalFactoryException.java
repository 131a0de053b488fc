/*
 * Unchecked exception thrown by SubTotalFactory.create when a value class has no mapped subtotal
 * class.
 */
package com.sap.ip.bi.alv.service.aggregation;

public class SubTotalFactoryException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SubTotalFactoryException(String message) {
		super(message);
	}

	public SubTotalFactoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
