package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.message.IMessage;

import java.util.List;

/**
 * hasNewValue can be true while hasInvalidValue is false. resetValueCheck only sets the validity
 * back to valid and leaves the entered value in place.
 */
public interface IRsDataEntry {
	/**
	 * @return This Data entry has a new value (but not necessarily an invalid value)
	 */
	boolean hasNewValue();
	/**
	 * @return This data entry has an invalid value
	 * 
	 */
	boolean hasInvalidValue();

	/**
	 * @return The messages about the invalid value of this data entry
	 */
	List<IMessage> getInvalidValueMessages();

	/**
	 * Is data entry enabled?
	 * 
	 * @return true if data entry is enabled in this instance
	 */
	boolean isDataEntryEnabled();

	/**
	 * Reset the validity check of the value to valid
	 */
	void resetValueCheck();

}
