/*
 * Runtime exception that always reports the SQL key, with no arguments and no cause.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions;

public class BAEErrorInBuildingResultSetException extends BAERuntimeException {

	public BAEErrorInBuildingResultSetException() {

		super(SQL);

	}

}
