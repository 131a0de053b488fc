package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;

/**
 * Provides direct access to the records.
 */
public interface IRecordsDirectAccessSupport extends IRecords {

	/**
	 * Retrieves the provider name of the given field.
	 */
	public String getName(IField field);
}
