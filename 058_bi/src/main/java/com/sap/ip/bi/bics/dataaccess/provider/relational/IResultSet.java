package com.sap.ip.bi.bics.dataaccess.provider.relational;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

/**
 * getRecords may hold only the records found by requests so far.
 */
public interface IResultSet {

   public ResultSet.State getState();
	
	/**
	 * @return The records of the result set. This may contain records found in requests so far.
	 */
	IRecords getRecords();

}
