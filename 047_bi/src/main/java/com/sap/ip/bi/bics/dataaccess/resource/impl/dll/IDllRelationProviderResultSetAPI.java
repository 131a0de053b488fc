package com.sap.ip.bi.bics.dataaccess.resource.impl.dll;

/**
 * Passed to dllReadData to set the result state and to add records, one Object[] per row.
 */
public interface IDllRelationProviderResultSetAPI {

	void setNoDataAvailable();

	void setNoAuthorization();

	void setInvalidConfiguration();

	void addRecord(Object[] fieldValues);

}
