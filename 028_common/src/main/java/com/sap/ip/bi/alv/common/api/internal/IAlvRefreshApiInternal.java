package com.sap.ip.bi.alv.common.api.internal;

/**
 * Provides changes propagation to the ALV context
 */
public interface IAlvRefreshApiInternal {
	public int getResetMode();

	/**
	 * The refresh variants are separate entry points, and this interface fixes no order among
	 * them.
	 */
	void refresh();

	void refreshFull();

	void refreshList();

	void refreshServices();
	
	void refreshSoft();
	
	void setNoNodeInvalidation(boolean value);
	
	void validateData();

	void validateGraphData();
}
