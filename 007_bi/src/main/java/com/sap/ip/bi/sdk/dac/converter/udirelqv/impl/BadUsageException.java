/*
 * Reports misuse of a field as an unsupported operation, with a message built from the field's
 * database name and either its type mismatch or its null value.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

class BadUsageException extends UnsupportedOperationException
{
    private static final long serialVersionUID = -6562384698850088933L;

	
	public BadUsageException(String expectedFieldType, IField field)
	{
		// The field must be a Field instance, or the cast throws ClassCastException before the
		// message is built.
		super("Field " + ((Field) field).getDbName() + " has type " + field.getValueType().toString()
				   + " and it is not compatible with expected type " + expectedFieldType);
	}
	
	
	public BadUsageException(IField field)
	{
		super("Field " + ((Field) field).getDbName() + " has a null value");
	}
}
